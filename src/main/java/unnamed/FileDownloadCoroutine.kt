/*
 * Streams a download from a URL into a cache destination keyed by the response body's key, and
 * emits a ProgressResult after each chunk is written. After the copy, the file's extension decides
 * the result: a zip archive is unzipped and its output location is emitted as a ZipResult, and any
 * other file is emitted as a ZipResult as is. A failure at any stage emits ErrorResult. Unit2 is
 * emitted last from the finally block, so collectors can treat it as the end marker.
 */
package unnamed

import android.net.Uri
import unnamed.DownloadErrorResult as ErrorResult

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.flow.FlowCollector

/**
 * Represents a coroutine responsible for downloading a file from a specified URL
 * using the provided download options.
 *
 * @param url The URL from which the file is to be downloaded.
 * @param options An instance of [DownloadOptions] used to prepare the destination of the download.
 */
class FileDownloadCoroutine(
    private val url: String,
    private val options: DownloadOptions
) {

    /**
     * Executes a coroutine to download a file from a specified URL, processes the file,
     * and emits appropriate states based on the download outcome.
     *
     * @param scope The coroutine scope used for emitting states during the download operation.
     */
    suspend operator fun invoke(scope: FlowCollector<DownloadCoroutineState>) {
        // Each exit path below measures elapsed milliseconds from this timestamp.
        val startTime = System.currentTimeMillis() // Start time

        try {
            val response = ApiClientHolder.instance.fetch(url)
            val body = response.body

            // A missing body stops the download before any destination is opened, but the finally
            // block still emits Unit2.
            if (body == null) {
                val timeTaken = System.currentTimeMillis() - startTime // Calculate timework taken
                scope.emit(ErrorResult(RuntimeException("download response body is null")))
                return
            }

            // The size is the divisor for progress, and the hash selects the destination in
            // DownloadCache.
            val size = body.contentLength()
            val hash = body.contentType().toString()

            val byteStream = body.source().inputStream()
            // A failure to open the destination is reported with its own error and returns before
            // any bytes are read.
            val destination = try {
                DownloadCache.openDestination(options, hash)
            } catch (e: Exception) {
                byteStream.close()
                val timeTaken = System.currentTimeMillis() - startTime // Calculate timework taken
                scope.emit(ErrorResult(e))
                return
            }

            // If output is not a FileOutputStream, the cast throws ClassCastException, and the
            // outer catch reports it.
            val outputStream = destination.output as FileOutputStream
            var totalBytesRead = 0
            var bytesRead: ByteCounter
            val bufferSize = 8192
            val buffer = ByteArray(bufferSize)
            val bufferedInputStream = BufferedInputStream(byteStream, bufferSize)

            // The streams are closed before the written file is inspected below (closing the
            // buffered stream closes byteStream).
            outputStream.use { bufferedInputStream.use {
                bytesRead = ByteCounter()
                // This first read happens before the loop, and read returns -1 at end of stream, which
                // ends the loop.
                bytesRead.count = bufferedInputStream.read(buffer, 0, bufferSize)

                while (bytesRead.count != -1) {
                    outputStream.write(buffer, 0, bytesRead.count)
                    totalBytesRead += bytesRead.count
                    // Progress is never reported below zero
                    val progress = totalBytesRead.toFloat() / size
                    scope.emit(ProgressResult(if (progress <= 0f) 0f else progress))
                    bytesRead.count = bufferedInputStream.read(buffer, 0, bufferSize)
                }
            } }

            // The extension is compared without regard to case, so both "ZIP" and "zip" take the
            // unzip branch.
            val content = FileHasher.extension(destination.file as File)
            val isZIP = content.equals("zip", ignoreCase = true)

            if (isZIP) {
                // Unzip the archive into its parent directory
                try {
                    val timeTaken = System.currentTimeMillis() - startTime // Calculate timework taken
                    // The archive is extracted into its own directory, and the emitted Uri is
                    // whatever FileJoiner.unzip returns.
                    scope.emit(ZipResult(Uri.fromFile(FileJoiner.unzip(
                        destination.file as File,
                        (destination.file as File).parent
                    ))))
                } catch (e: Exception) {
                    val timeTaken = System.currentTimeMillis() - startTime // Calculate timework taken
                    scope.emit(ErrorResult(e))
                }
            } else {
                val timeTaken = System.currentTimeMillis() - startTime // Calculate timework taken
                // A file that is not an archive is still reported as a ZipResult, with the
                // downloaded file's own Uri.
                scope.emit(ZipResult(Uri.fromFile(destination.file as File)))
            }
        } catch (e: Exception) {
            val timeTaken = System.currentTimeMillis() - startTime // Calculate timework taken
            scope.emit(ErrorResult(e))
        } finally {
            // This runs after success, error or an early return, so Unit2 is always the final
            // emission.
            scope.emit(Unit2)
        }
    }
}
