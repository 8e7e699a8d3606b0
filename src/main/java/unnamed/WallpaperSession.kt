package unnamed

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import com.dalsaren.worldroid.ui.wallpaperdetail.service.VideoWallpaperService
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first

/** One video wallpaper request the live wallpaper service applies: its id and its video file. */
class WallpaperSession(
    @JvmField val requestId: String,
    @JvmField val videoFile: File,
) {
    @JvmField
    var job: Job? = null

    @JvmField
    var engine: Any? = null
}

/**
 * The video wallpaper request as VideoWallpaperManager keeps it in the local config store:
 * getBodyMapping gives the pending request (id and file) as a session on [engine], or null when none waits.
 */
class VideoWallpaperStore(private val context: Context, private val engine: () -> VideoEngine?) {
    suspend fun getBodyMapping(): WallpaperSession? {
        val prefs: Preferences = context.localConfigStore.data.first()
        val requestId = prefs[DataStores.PENDING_WALLPAPER_REQUEST_ID_KEY]?.takeIf(String::isNotEmpty) ?: return null
        val path = prefs[DataStores.PENDING_WALLPAPER_FILE_PATH_KEY]?.takeIf(String::isNotEmpty) ?: return null
        return WallpaperSession(requestId, File(path)).also { it.engine = engine() }
    }
}

/** Starts a new engine on the video wallpaper in force (the pending one while the picker previews it). */
object VideoEngines {
    @JvmStatic
    fun startCurrent(service: VideoWallpaperService, engine: VideoEngine) {
        CoroutineLauncher.launch(service.serviceScope) {
            val path = VideoWallpaperManager.getWallpaperPath(service, true)
            if (!path.isNullOrEmpty() && !engine.hasVideo()) engine.initializePlayback(File(path))
        }
    }
}

/**
 * After the wallpaper player failed on [path]: VideoWallpaperManager drops that request and names
 * the wallpaper in force before it, which the engine plays instead.
 */
fun RetryWallpaperTask(service: VideoWallpaperService, path: String, pool: VideoPlayerPool, completion: Any?, kind: Int): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    val fallback = VideoWallpaperManager.resolveRequestPath(service, path)
    if (!fallback.isNullOrEmpty() && File(fallback).exists()) pool.engine.initializePlayback(File(fallback))
}
