/*
 * Captures a context, name and id so that invoking it later restores the wallpaper through
 * VideoWallpaperManager.
 */
package unnamed

import android.content.Context

class ContextActionContinuation(private val context: Context, private val name: String, private val id: Int) {
    suspend operator fun invoke(): Unit {
        VideoWallpaperManager.restoreWallpaper(context, name, id)
    }
}
