package unnamed

import android.util.Log
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.draw.rotate as rotateLayer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import androidx.datastore.preferences.core.edit

// Renamed library pieces on the billing and ads paths (kotlinx.coroutines holders).

/** Dispatchers.Main under the names the code uses. */
object MainDispatcher {
    @JvmStatic
    val dispatcher: CoroutineDispatcher get() = Dispatchers.Main

    /** Dispatchers.Main.immediate. */
    @JvmStatic
    val immediate: CoroutineDispatcher get() = Dispatchers.Main.immediate
}

/** The background dispatcher (Dispatchers.IO) under the names the code uses. */
object BackgroundDispatcher {
    @JvmStatic
    val shared: CoroutineDispatcher get() = Dispatchers.IO

    /** The same, as Kotlin callers read the Java field (the theme install page's load). */
    val INSTANCE: CoroutineDispatcher get() = Dispatchers.IO
}

object CoroutineUtils {
    /** A handler that logs what a background coroutine threw instead of crashing the app. */
    @JvmStatic
    fun exceptionHandler(): CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, e -> Log.w("Coroutine", "uncaught", e) }
}

/** kotlinx.coroutines.flow's firstOrNull as a holder function. */
object FlowUtils {
    @JvmStatic
    suspend fun <T> firstOrNull(flow: kotlinx.coroutines.flow.Flow<T>): T? = flow.firstOrNull()
}

/** A scope's own job and the launch of a block in it (kotlinx.coroutines' SupervisorJob and launch). */
object WidgetUiUtils {
    /** foundation's Image of an ImageBitmap (the editor widget preview's background and sticker pictures). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun bitmapImage(bitmap: androidx.compose.ui.graphics.ImageBitmap, description: String?, modifier: androidx.compose.ui.Modifier,
                    contentScale: androidx.compose.ui.layout.ContentScale, colorFilter: Any? = null) =
        ImageCall(bitmap, description, modifier, contentScale)

    /**
     * foundation's Image of an ImageBitmap as the editor's analog clock layers call it: a missing
     * (defaulted) modifier is the empty one, a defaulted alignment centred, no scale Fit.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun ShowRemoteImage(bitmap: androidx.compose.ui.graphics.ImageBitmap, description: String?, modifier: androidx.compose.ui.Modifier? = androidx.compose.ui.Modifier,
                        alignment: androidx.compose.ui.Alignment? = androidx.compose.ui.Alignment.Center, contentScale: androidx.compose.ui.layout.ContentScale? = null) =
        androidx.compose.foundation.Image(bitmap.drawable(), description, modifier ?: androidx.compose.ui.Modifier, alignment ?: androidx.compose.ui.Alignment.Center,
            contentScale ?: androidx.compose.ui.layout.ContentScale.Fit)

    /** The shape a background is drawn in when none is given (RectangleShape). */
    @JvmField
    val defaultShape: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape

    /** The same RectangleShape under the name the settings page reads. */
    @JvmField
    val RECTANGLE: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape

    @JvmStatic
    fun createEmptyHolder(): kotlinx.coroutines.CompletableJob = kotlinx.coroutines.SupervisorJob()

    @JvmStatic
    fun launchCoroutineWithDefaults(
        scope: kotlinx.coroutines.CoroutineScope,
        context: kotlin.coroutines.CoroutineContext,
        block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
    ): kotlinx.coroutines.Job = scope.launch(context, block = block)

    // kotlinx.coroutines' launch/async (context, start, block, then the mask of defaulted arguments)
    // and withContext, foundation's Image(painter) and aspectRatio, Compose node updates.
    @JvmStatic
    fun launchCoroutineWithDefaults(scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext?, start: kotlinx.coroutines.CoroutineStart?, block: Any, mask: Int) =
        CoroutineBuilders.launch(scope, context, start, block, mask)

    @JvmStatic
    fun launch(scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext?, start: kotlinx.coroutines.CoroutineStart?, block: Any, mask: Int) =
        CoroutineBuilders.launch(scope, context, start, block, mask)

    @JvmStatic
    fun lazyAsync(scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext?, start: kotlinx.coroutines.CoroutineStart?, block: Any, mask: Int) =
        ImageCalls.lazyAsync(scope, context, start, block as Function2<Any?, Any?, Any?>, mask)

    @JvmStatic
    fun switchContext(context: kotlin.coroutines.CoroutineContext, block: Any, continuation: kotlin.coroutines.Continuation<*>): Any? =
        ImageCalls.switchContext(context, block as Function2<Any?, Any?, Any?>, continuation)

    @JvmStatic
    fun image(painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: androidx.compose.ui.Modifier?, alignment: androidx.compose.ui.Alignment?, contentScale: androidx.compose.ui.layout.ContentScale?, alpha: Float, colorFilter: androidx.compose.ui.graphics.ColorFilter?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        ImageCalls.image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults)

    /** The same Image(painter) under the name the bulletin banner calls. */
    @JvmStatic
    fun ShowIconWithLabel(painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: androidx.compose.ui.Modifier?, alignment: androidx.compose.ui.Alignment?, contentScale: androidx.compose.ui.layout.ContentScale?, alpha: Float, colorFilter: androidx.compose.ui.graphics.ColorFilter?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        ImageCalls.image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults)

    @JvmStatic
    fun Image(painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: androidx.compose.ui.Modifier?, alignment: androidx.compose.ui.Alignment?, contentScale: androidx.compose.ui.layout.ContentScale?, alpha: Float, colorFilter: androidx.compose.ui.graphics.ColorFilter?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        ImageCalls.image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults)

    @JvmStatic
    fun aspectRatio(modifier: androidx.compose.ui.Modifier, ratio: Float) = modifier.aspectRatio(ratio)

    @JvmStatic
    fun setComposeValue(composer: androidx.compose.runtime.Composer, value: Any?, block: Any) = Updaters.set(composer, value, block)

    @JvmStatic
    fun recordSideEffect(composer: androidx.compose.runtime.Composer, block: Any) = Updaters.reconcile(composer, block)
}

/** DataStore's edit of a preferences store. */
object BitmapSlotBinder {
    /** ui's Modifier.rotate (a clock hand's layer turned by degrees). */
    @JvmStatic
    fun rotate(modifier: androidx.compose.ui.Modifier, degrees: Float) = modifier.rotateLayer(degrees)

    /** The plus-minus place's minus and plus tap halves' content: nothing drawn (the place's colour shows). */
    @JvmField
    val minus: (androidx.compose.runtime.Composer, Int) -> Unit = { _, _ -> }

    @JvmField
    val plus: (androidx.compose.runtime.Composer, Int) -> Unit = { _, _ -> }

    @JvmStatic
    suspend fun edit(
        store: androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>,
        transform: suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit,
    ): androidx.datastore.preferences.core.Preferences = store.edit { transform(it) }
}

/** The app's package version, from the package manager. */
object PackageInfoHolder {
    /** This app's package info, read once. */
    @JvmField
    val lazyInfo: Lazy<android.content.pm.PackageInfo> = lazy {
        AppContextHolder.application.packageManager.getPackageInfo(AppContextHolder.application.packageName, 0)
    }

    /** The same package info under the name the settings page's version line reads. */
    @JvmField
    val VERSION_LAZY: Lazy<android.content.pm.PackageInfo> = lazyInfo

    /** The version name of the installed package [packageName] ("" when unknown), for the feedback mail. */
    @JvmStatic
    fun getVersionName(packageName: String): String =
        runCatching { AppContextHolder.application.packageManager.getPackageInfo(packageName, 0).versionName }.getOrNull() ?: ""

    @JvmStatic
    fun getVersionCode(packageName: String): Long {
        val info = AppContextHolder.application.packageManager.getPackageInfo(packageName, 0)
        return androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(info)
    }
}
