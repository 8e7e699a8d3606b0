/*
 * Streams a URL's response body into a destination opened through DownloadCache, emitting
 * fractional progress per 8 KB chunk, then unzips zip downloads beside the file and emits the
 * resulting URI; any exception emits an error result instead.
 */
package unnamed

import androidx.core.net.toUri
import java.io.FileOutputStream
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any>.downloadAndExtract(url: String, destination: DownloadOptions) {
    val startTime = System.currentTimeMillis()
    try {
        val response = ApiClientHolder.instance.fetch(url)
        val body = response.body ?: throw RuntimeException("download response body is null")
        val fileLength = body.contentLength()
        val filename =  body.contentType().toString()
        val inputStream = body.source().inputStream()

        val (parentFile, downloadFile) = DownloadCache.openDestination(destination, filename)
        val outputStream = parentFile as FileOutputStream

        // read the downloaded file in chunks of 8KB and report the percentage of total bytes read
        val input = inputStream.buffered()
        val data = ByteArray(1024 * 8)
        var total: Int = 0
        var count: Int
        outputStream.use { input.use {
            while (input.read(data, 0, data.size).also { count = it } != -1) {
                outputStream.write(data, 0, count)
                total += count
                // This is a fraction of the whole body, not a percentage: 8192 of 16384 bytes
                // gives 0.5.
                val progress = (total.toFloat() / fileLength)
                // A ratio at or below zero, as with a negative reported length, is emitted as 0.
                emit(ProgressResult(if (progress <= 0) 0f else progress))
            }
        } }

        // The match ignores case, so "ZIP" also unzips into the download's folder, while other
        // files pass through unchanged.
        val uri = when (downloadFile.extension.equals("zip", true)) {
            true -> unzipWithDefaultCharset(downloadFile, downloadFile.parent)
            false -> downloadFile
        }.toUri()

        emit(ZipResult(uri))
    } catch (ex: Exception) {
        emit(DownloadErrorResult(ex))
    } finally {
        // Runs after both success and error, so this marker follows the zip or error result.
        emit(ForegroundMarker())
    }

}
