package unnamed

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

typealias JsonMapper = com.google.gson.Gson
