/*
 * Reports a failed video wallpaper start for the given path as START_FAILED.
 */
package unnamed

import android.content.Context
import unnamed.VideoWallpaperManager.ErrorCode

suspend fun reportStartFailure(context: Context, videoPath: String) {
    VideoWallpaperManager.reportError(context, videoPath, ErrorCode.START_FAILED)
}
