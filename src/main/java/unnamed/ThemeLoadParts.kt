/*
 * The names the first commit's widget-tab theme load (ThemeLoadContinuation -> ThemeLoadCoroutine)
 * calls that no file declares, written from their callers: the decompiled coroutine's base and
 * Deferred under its names, its two loads (ThemeLoaderTask: the theme's resources; ThemeSectionsTask:
 * the theme's picture downloaded, the Uri the preview callback checks) and the suspending run.
 */
package unnamed

import android.net.Uri
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope

/** A compiled suspend lambda's continuation (kotlin's Continuation). */
typealias CoroutineContinuation = Continuation<*>

/** kotlinx.coroutines' Deferred, as the decompiled coroutine awaits it (its continuation passed). */
typealias DeferredResult = Deferred<Any?>

@Suppress("UNCHECKED_CAST")
fun Deferred<Any?>.await(completion: Continuation<*>): Any? =
    (suspend { await() }).startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)

object CoroutineLog {
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
}

/** Runs a compiled suspend lambda (a Function2 of scope and continuation) in a scope of its own and returns its result. */
@Suppress("UNCHECKED_CAST")
suspend fun WidgetUiUtils.runSuspending(block: Any): Any? = coroutineScope { (block as suspend CoroutineScope.() -> Any?)(this) }

/** The theme's resources (its resource_ids), the list the preview route carries. */
class ThemeLoaderTask(private val themeContent: ThemeContent, private val continuation: Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = fetchThemeResources(themeContent)
}

/** The theme's picture (its thumbnail) downloaded; a theme without one gives a Uri without a path. */
class ThemeSectionsTask(
    private val continuation: Any?,
    private val viewModel: CatalogMenuViewModel,
    private val themeContent: ThemeContent,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = themePicture(themeContent)
}

/** A theme's picture (its thumbnail) downloaded; a theme without one gives a Uri without a path. */
suspend fun themePicture(themeContent: ThemeContent): Uri =
    themeContent.thumbnail?.takeIf { it.isNotBlank() }?.let { WallpaperDownloads.download(it) } ?: Uri.EMPTY
