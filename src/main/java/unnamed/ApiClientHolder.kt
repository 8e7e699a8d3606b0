package unnamed

import okhttp3.ResponseBody

/**
 * The download client as FileDownloadCoroutine reaches it: fetch(url) downloads through
 * DownloadService (DownloadClient) and hands back the response body.
 */
class ApiClientHolder private constructor() {
    class Fetched(val body: ResponseBody?)

    suspend fun fetch(url: String): Fetched = Fetched(DownloadClient.service.download(url))

    companion object {
        @JvmStatic
        val instance: ApiClientHolder = ApiClientHolder()
    }
}

/** A download body's size, and its content type (which picks the destination file's extension). */
fun ResponseBody.length(): Long = contentLength()
fun ResponseBody.key(): okhttp3.MediaType? = contentType()

/** The same, and the body's byte stream, under the short names downloadAndExtract (DownloadAndExtract.kt) calls. */
fun ResponseBody.c(): Long = contentLength()
fun ResponseBody.o(): okhttp3.MediaType? = contentType()
fun ResponseBody.p(): okio.BufferedSource = source()
fun okio.BufferedSource.s0(): java.io.InputStream = inputStream()
