/*
 * Handles MediaPlayer errors for one of two players in a VideoPlayerPool, chosen by case. Case 0
 * treats owner as a callback for the preview player. Any other case treats owner as a
 * VideoWallpaperService: it resets the wallpaper player and launches a retry in the service's
 * scope. Both branches act only when the failing player and path are still the pool's current
 * ones.
 */
package unnamed

import android.media.MediaPlayer
import com.dalsaren.worldroid.ui.wallpaperdetail.service.VideoWallpaperService

public class VideoErrorListener(val pool: VideoPlayerPool, val id: String, val owner: Any?, val case: Int) : MediaPlayer.OnErrorListener {
    override fun onError(mp : MediaPlayer ,what  :Int,extra :Int) : Boolean {
        when(case){
            0 ->{
                val onError = owner as () -> Unit
                // The identity and path check keeps a stale error, from a player already replaced
                // in the pool, from releasing the newer preview or firing the callback.
                if (pool.previewPlayer === mp && pool.previewPath == id) {
                    pool.releasePreview(id)
                    onError.invoke()
                }
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // its OnCompletionListener; this happens even when the check above skipped the
                // cleanup.
                return true
            }
            else ->
            {
                val service = owner as VideoWallpaperService
                if (pool.wallpaperPlayer === mp && pool.wallpaperPath == id) {
                    // The pool's wallpaper fields are cleared before the player is released, so
                    // the pool no longer refers to the failed player while the retry task runs.
                    pool.wallpaperPlayer = null
                    pool.prepared = false
                    pool.playing = false
                    pool.wallpaperPath = null
                    VideoPlayerPool.releasePlayer(mp)
                    // RetryWallpaperTask gets the same id and pool and runs in the service's own
                    // serviceScope.
                    WidgetUiUtils.launch(
                        service.serviceScope,
                        null,
                        null,
                        RetryWallpaperTask(service, id, pool, null, 0),
                        3
                    )
                }
                return true
            }
        }

    }
}
