package unnamed

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import java.io.File

// Renamed library names used by the charging and control-centre code.

typealias Gson = com.google.gson.Gson
typealias JsonObject = com.google.gson.JsonObject

/** kotlin.io's file read/write functions (FilesKt) under the name the code calls. */
object FileUtils2 {
    @JvmStatic
    fun readText(file: File): String = file.readText()

    @JvmStatic
    fun writeText(file: File, text: String) = file.writeText(text)
}

typealias FontFamily = androidx.compose.ui.text.font.FontFamily

/** kotlin.ranges coerceIn (RangesKt) under the name the code calls. */
object MathUtil {
    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    @JvmStatic
    fun indices(list: Collection<*>): IntRange = list.indices
}

/** androidx.datastore's preferencesDataStore delegate (PreferenceDataStoreDelegateKt) under the name DataStores calls. */
object DataStoreFactory {
    /** preferencesDataStore(name) with its default migrations and scope (the call's mask 14). */
    @JvmStatic
    @JvmName("createDataStore\$default")
    fun createDataStoreDefault(
        name: String,
        corruptionHandler: Any?,
        produceMigrations: Any?,
        mask: Int,
    ): kotlin.properties.ReadOnlyProperty<android.content.Context, androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>> =
        androidx.datastore.preferences.preferencesDataStore(name)
}

/** androidx.datastore's Preferences edit (PreferencesKt.edit) under the name the code calls; block is a suspend lambda over the MutablePreferences. */
@Suppress("UNCHECKED_CAST")
suspend fun androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>.bind(block: Any): androidx.datastore.preferences.core.Preferences =
    edit(block as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit)

/** lifecycle-viewmodel's viewModelScope (ViewModelKt) under the name the code calls. */
object CoroutineScopes {
    @JvmStatic
    fun viewModelScope(viewModel: androidx.lifecycle.ViewModel): kotlinx.coroutines.CoroutineScope =
        viewModel.viewModelScope

    /** The same scope under the name the catalog tabs call. */
    @JvmStatic
    fun scopeOf(viewModel: androidx.lifecycle.ViewModel): kotlinx.coroutines.CoroutineScope =
        viewModel.viewModelScope
}

/** kotlinx.coroutines' launch (context and start left out when null) under the name the code calls; block is a suspend lambda over the scope. */
@Suppress("UNCHECKED_CAST")
fun launchCoroutineWithDefaults(
    scope: kotlinx.coroutines.CoroutineScope,
    context: kotlin.coroutines.CoroutineContext?,
    start: kotlinx.coroutines.CoroutineStart?,
    block: Any,
): kotlinx.coroutines.Job = CoroutineBuilders.launch(scope, context, start, block, 0)

/** The resource's parsed more-info (GeniusResp's getMoreInfo()) as the property Kotlin callers read. */
val com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp.GeniusRespItem.BasicModule.Resource.moreInfo
    get() = getMoreInfo()

/** The toString tail of a Kotlin data class (the compiler's outlined "append the last value and close"). */
object StringBuilderUtils {
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Int, close: Char): String = builder.append(value).append(close).toString()
}

/** One step of a Kotlin data class's hashCode: (result + the field's hash) * multiplier. */
object InlineHelpers {
    @JvmStatic
    fun hashStep(value: Boolean, result: Int, multiplier: Int): Int = (result + value.hashCode()) * multiplier

    /** Opens an analog clock layer's replace group and wraps its bitmap (BitmapHelpers.startBitmapGroup). */
    @JvmStatic
    fun startBitmapGroup(composer: androidx.compose.runtime.Composer, key: Int, bitmap: android.graphics.Bitmap): BitmapImage =
        BitmapHelpers.startBitmapGroup(composer, key, bitmap)
}
