/*
 * Sets the selected theme images as wallpaper on the home screen, the lock screen or both, and
 * reports the outcome through two callbacks. It reads the lock and home items from the ViewModel's
 * wallpaper state, decodes each chosen file with BitmapFactory and hands it to WallpaperManager
 * with the matching screen flag. Empty choices and failures go to
 * lockRenderConfig.resetWallpaperOnMainThread with a code. Success calls
 * homeRenderConfig.getToastOnMainThread(25) and then onWallpaperApplied(0).
 */
package unnamed

import android.app.WallpaperManager
import android.content.Context
import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * The theme install's wallpaper step: applyHomeAndLock of the first commit's WallpaperApplier.kt,
 * moved out (that file's other bodies belong to pending twins of other screens' models and stay there).
 */

internal suspend fun applyHomeAndLock(
    viewModel: ShortcutPinViewModel,
    context: Context,
    which: Int,
    lockRenderConfig: SaveCallback,
    homeRenderConfig: SaveCallback
) {
    // The loading flag stays true for the whole call. The finally block clears it on every exit,
    // including the early returns and caught exceptions.
    viewModel.loadingState.value = true
    try {
        val wallpaperState = viewModel.wallpaperState.value
        val wallpaperManager = WallpaperManager.getInstance(context)
        val hasLock = wallpaperState.lockWallpaperItem.isSelected
        val hasHome = wallpaperState.homeWallpaperItem.isSelected
        if (!hasLock && !hasHome) {
            withContext(Dispatchers.Main) { lockRenderConfig.resetWallpaperOnMainThread(1) }
            return
        }
        // A screen with no selection falls back to the other screen's image. For example, if only
        // home is selected, lockResPath and homeResPath are both the home item's path.
        val lockResPath = when {
            hasLock -> wallpaperState.lockWallpaperItem.path
            hasHome && !hasLock -> wallpaperState.homeWallpaperItem.path
            else -> null
        }
        val homeResPath = when {
            hasHome -> wallpaperState.homeWallpaperItem.path
            hasLock && !hasHome -> wallpaperState.lockWallpaperItem.path
            else -> null
        }
        // A which of 0 sets both screens, 1 sets only the lock screen and 2 sets only the home
        // screen. Any other value sets nothing and still goes on to the success callbacks.
        when (which) {
            0 -> {
                var hasContent = false
                if (lockResPath != null) {
                    // The bitmap is passed with no crop rectangle and with backup allowed;
                    // FLAG_LOCK limits it to the lock screen.
                    wallpaperManager.setBitmap(BitmapFactory.decodeFile(lockResPath), null, true, WallpaperManager.FLAG_LOCK)
                    hasContent = true
                }
                if (homeResPath != null) {
                    wallpaperManager.setBitmap(BitmapFactory.decodeFile(homeResPath), null, true, WallpaperManager.FLAG_SYSTEM)
                    hasContent = true
                }
                if (!hasContent) {
                    withContext(Dispatchers.Main) { lockRenderConfig.resetWallpaperOnMainThread(4) }
                    return
                }
            }
            1 -> {
                if (lockResPath == null) {
                    withContext(Dispatchers.Main) { lockRenderConfig.resetWallpaperOnMainThread(2) }
                    return
                }
                wallpaperManager.setBitmap(BitmapFactory.decodeFile(lockResPath), null, true, WallpaperManager.FLAG_LOCK)
            }
            2 -> {
                if (homeResPath == null) {
                    withContext(Dispatchers.Main) { lockRenderConfig.resetWallpaperOnMainThread(3) }
                    return
                }
                wallpaperManager.setBitmap(BitmapFactory.decodeFile(homeResPath), null, true, WallpaperManager.FLAG_SYSTEM)
            }
        }
        withContext(Dispatchers.Main) { homeRenderConfig.getToastOnMainThread(25) }
        viewModel.onWallpaperApplied(0)
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) { lockRenderConfig.resetWallpaperOnMainThread(0) }
    } finally {
        viewModel.loadingState.value = false
    }
}
