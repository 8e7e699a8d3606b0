package unnamed

import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/** What FileDownloadCoroutine emits: progress, the file (or unzipped folder), an error, then Unit2. */
sealed class DownloadCoroutineState
class ProgressResult(val progress: Float) : DownloadCoroutineState()
class ZipResult(val uri: Uri) : DownloadCoroutineState()
class DownloadErrorResult(val error: Throwable) : DownloadCoroutineState()
object Unit2 : DownloadCoroutineState()

fun ForegroundMarker(): Unit2 = Unit2

class ByteCounter {
    @JvmField
    var count: Int = 0
}

/** Where a download goes: the file for the body's content type. */
fun interface DownloadOptions {
    fun destination(contentType: String): File
}

/** The opened file and its stream; downloadAndExtract takes them apart as (stream, file). */
class DownloadDestination(val file: Any, val output: OutputStream) {
    operator fun component1(): OutputStream = output
    operator fun component2(): File = file as File
}

object DownloadCache {
    /** File extension for a download's content type (the URL's own when the type says nothing). */
    @JvmStatic
    fun extensionOf(contentType: String): String? {
        val type = contentType.substringBefore(';').trim().lowercase()
        return when (type) {
            "image/png" -> "png"
            "image/jpeg", "image/jpg" -> "jpg"
            "image/webp" -> "webp"
            "video/mp4" -> "mp4"
            "application/zip", "application/x-zip-compressed" -> "zip"
            "application/json" -> "json"
            else -> null
        }
    }

    /** Opens the destination the options give for this content type, replacing any earlier file. */
    @JvmStatic
    fun openDestination(options: DownloadOptions, contentType: String): DownloadDestination {
        val file = options.destination(contentType)
        file.parentFile?.mkdirs()
        if (file.exists()) file.delete()
        return DownloadDestination(file, FileOutputStream(file))
    }
}

/** A file cached under an id: <external files>/<folder>/<id>.<extension of the content type, else of the name>, where a widget pack's pictures and sounds are read (relative to the external files). */
class CacheFileProvider(private val cacheId: String, private val fileName: String, private val kind: Int) : DownloadOptions {
    override fun destination(contentType: String): File {
        val ext = DownloadCache.extensionOf(contentType) ?: fileName.substringAfterLast('.', "bin")
        val folder = when (kind) {
            0 -> "wallpaper"
            else -> "resource"
        }
        return File(AppContextHolder.application.getExternalFilesDir(folder), "$cacheId.$ext")
    }
}
