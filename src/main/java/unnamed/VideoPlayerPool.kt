/*
 * Owns the media players behind a video engine. playWallpaper replaces any wallpaper player with a
 * new looping, muted one that prepares asynchronously. The prepared and playing flags gate pause
 * and resume so they act only on a started player. The release methods null the fields before
 * freeing a player, which leaves the pool reusable.
 */
package unnamed

import android.media.MediaPlayer
import android.view.Surface
import com.dalsaren.worldroid.ui.wallpaperdetail.service.VideoWallpaperService

/**
 * The players of one video engine: the wallpaper player (looping, muted, on the engine's surface)
 * and a preview player. VideoErrorListener clears them when they fail.
 */
class VideoPlayerPool(@JvmField val engine: VideoEngine) {
    @JvmField var previewPlayer: MediaPlayer? = null
    @JvmField var previewPath: String? = null
    @JvmField var wallpaperPlayer: MediaPlayer? = null
    @JvmField var wallpaperPath: String? = null
    @JvmField var prepared = false
    @JvmField var playing = false

    /** Plays the video at [path] on [surface] in a loop, without sound, replacing the one playing. */
    fun playWallpaper(surface: Surface, path: String, service: VideoWallpaperService) {
        releaseWallpaper()
        val player = MediaPlayer()
        wallpaperPlayer = player
        wallpaperPath = path
        player.setOnErrorListener(VideoErrorListener(this, path, service, 1))
        // The identity check keeps a player that was replaced before its async prepare finished
        // from starting or changing the flags.
        player.setOnPreparedListener { mp ->
            if (wallpaperPlayer === mp) {
                prepared = true
                playing = true
                mp.start()
            }
        }
        try {
            player.setSurface(surface)
            player.setDataSource(path)
            player.isLooping = true
            player.setVolume(0f, 0f)
            player.prepareAsync()
        } catch (e: Exception) {
            // On a setup failure, the error listener is detached, the player is freed, and the
            // path is handed to RetryWallpaperTask in the service scope.
            player.setOnErrorListener(null)
            releaseWallpaper()
            CoroutineLauncher.launch(service.serviceScope, null, RetryWallpaperTask(service, path, this, null, 0))
        }
    }

    fun pause() {
        val player = wallpaperPlayer ?: return
        // Until preparation completes, prepared is false, so a pause in that window does nothing.
        if (prepared && playing) {
            player.pause()
            playing = false
        }
    }

    fun resume() {
        val player = wallpaperPlayer ?: return
        if (prepared && !playing) {
            player.start()
            playing = true
        }
    }

    fun releaseWallpaper() {
        val player = wallpaperPlayer ?: return
        wallpaperPlayer = null
        wallpaperPath = null
        prepared = false
        playing = false
        releasePlayer(player)
    }

    fun releasePreview(path: String?) {
        // Frees the preview only when the path matches: with previewPath a and path b, it returns
        // and leaves the preview untouched.
        if (previewPath != path) return
        previewPlayer?.let(::releasePlayer)
        previewPlayer = null
        previewPath = null
    }

    companion object {
        @JvmStatic
        fun releasePlayer(player: MediaPlayer) {
            // Failures from reset are swallowed so that release still runs.
            try {
                player.reset()
            } catch (e: Exception) {
            }
            player.release()
        }
    }
}
