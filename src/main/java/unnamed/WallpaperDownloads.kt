package unnamed

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * Wallpaper files (images and videos of the catalog's wallpaper details) downloaded through
 * FileDownloadCoroutine into the cache, under the MD5 of their URL: a file already downloaded is
 * served from the cache, a download in progress is shared with later callers.
 */
object WallpaperDownloads {
    private val completed = ConcurrentHashMap<String, File>()
    private val pending = ConcurrentHashMap<String, Deferred<Uri>>()

    private fun cacheId(url: String): String =
        MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }

    /** The file a finished download of this id (the MD5 of its URL) left, if any. */
    fun find(id: String): File? = completed[id]?.takeIf(File::exists)

    /** The finished download of url, if any (as ThemeInstallJob looks its wallpaper up). */
    fun fetchEntity(url: String): DownloadRecord? = db.downloadDao().search(cacheId(url))

    /** The downloaded file's Uri; throws when the download fails. */
    suspend fun download(url: String): Uri = coroutineScope {
        val id = cacheId(url)
        completed[id]?.takeIf(File::exists)?.let { return@coroutineScope Uri.fromFile(it) }
        val created = run {
            async(Dispatchers.IO, CoroutineStart.LAZY) {
                try {
                    var uri: Uri? = null
                    var error: Throwable? = null
                    flow<DownloadCoroutineState> { FileDownloadCoroutine(url, CacheFileProvider(id, url.substringAfterLast('/'), 0))(this) }
                        .collect { state ->
                            when (state) {
                                is ZipResult -> uri = state.uri
                                is DownloadErrorResult -> error = state.error
                                else -> {}
                            }
                        }
                    val result = uri ?: throw (error ?: IOException("download failed: $url"))
                    result.path?.let { completed[id] = File(it) }
                    result
                } finally {
                    pending.remove(id)
                }
            }
        }
        val job = pending.putIfAbsent(id, created)?.also { created.cancel() } ?: created
        job.await()
    }
}

/**
 * Sets a still wallpaper from an image (WallpaperViewModel2's set: ImageWorkCoroutine): mode 1
 * the lock screen, 2 the home screen, anything else both. An unreadable image or a refused set
 * gives false.
 */
object StaticWallpaper {
    suspend fun set(context: Context, uri: Uri, mode: Int): Boolean = withContext(Dispatchers.IO) {
        val wallpaperManager = WallpaperManager.getInstance(context)
        val bitmap = SharedUtils.loadBitmap(uri) ?: return@withContext false
        try {
            when (mode) {
                1 -> wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
                2 -> wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                else -> wallpaperManager.setBitmap(bitmap)
            }
            true
        } catch (e: IOException) {
            false
        }
    }
}

/** An image file's bitmap (file:// or content:// Uri); null when it cannot be read. */
fun SharedUtils.loadBitmap(uri: Uri): Bitmap? = try {
    if (uri.scheme == null || uri.scheme == "file") BitmapFactory.decodeFile(uri.path)
    else AppContextHolder.application.contentResolver.openInputStream(uri)?.use(BitmapFactory::decodeStream)
} catch (e: Exception) {
    null
}
