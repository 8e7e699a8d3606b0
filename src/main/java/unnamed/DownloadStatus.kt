package unnamed

import android.net.Uri
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** How a download or unlock ended. */
enum class ResultStatus { SUCCESS, FAILED }

/**
 * The app's download registry, with only what the built code reads: statusFlow holds how the last
 * download ended (null while none has); a resource tile's file (ResourceActions.onResourceClick)
 * downloads through download and is found again by cachedUri.
 */
object DownloadStatus {
    @JvmField
    val statusFlow = MutableStateFlow<ResultStatus?>(null)

    /** The registry, as the compiled code reaches it. */
    @JvmField
    val instance: DownloadStatus = this

    /** Where the downloads run (they outlive the screen that asked). */
    private val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + Dispatchers.Main)

    /** The resource files downloaded so far, by resource id and url. */
    private val resourceFiles = ConcurrentHashMap<String, Uri>()

    /** A resource's downloaded file, if it is here. */
    fun cachedUri(id: Long, url: String?): Uri? =
        url?.let { resourceFiles["$id|$it"] }?.takeIf { it.path?.let(::File)?.exists() == true }

    /** Downloads a resource's file (WallpaperDownloads) and tells the listener, on the main thread. */
    fun download(id: Long, url: String?, listener: DownloadListener) {
        scope.launch {
            listener.onStart()
            val uri = url?.let { withContext(Dispatchers.IO) { runCatching { WallpaperDownloads.download(it) }.getOrNull() } }
            if (uri == null) {
                listener.onFailure("download failed: $url")
            } else {
                resourceFiles["$id|$url"] = uri
                listener.onSuccess(uri)
            }
        }
    }
}
