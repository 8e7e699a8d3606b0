/*
 * Applies a wallpaper theme picked in search as one suspend step. It finds the detail's index in
 * the current theme group, builds page info on the Default dispatcher, and waits for
 * WallpaperLoader's callback to supply a Uri. Only when every check passes does it emit
 * ThemeApplyEvent, log "wall" and refresh AdStyleManager.
 */
package unnamed

import android.net.Uri
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class WallpaperApplyContinuation(private val request: WallpaperThemeItem, private val viewModel: SearchViewModel) : suspend () -> Unit {

    override suspend operator fun invoke() {

        val detail = request.detail
        // Throws ClassCastException if the tab state is not a ThemeState, and
        // IllegalStateException if its group is null.
        val fromWallpaper = checkNotNull((viewModel.tabState.value as ThemeState).themeGroup)
        val index = checkNotNull(fromWallpaper.detailIndexMap[detail.theme_detail_id])
        val wallpaperEffectPageInfo = checkNotNull(withContext(Dispatchers.Default) {
            ThemeRequest2(fromWallpaper, index)()
        })

        // Suspends until the loader hands back the wallpaper's Uri
        val uri = suspendCancellableCoroutine<Uri> { continuation ->
            WallpaperLoader.loadWallpaper(detail.theme_detail_id,
                detail.download) { continuation.resume(it) }
        }
        // A null or empty path throws here, so no event is emitted and nothing is logged.
        check(!uri.path.isNullOrEmpty())

        viewModel.eventSink.emit(ThemeApplyEvent(wallpaperEffectPageInfo))

        FirebaseHolder.logEvent("wall")

        AdStyleManager.refresh()
    }

}
