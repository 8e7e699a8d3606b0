/*
 * Looks up a media id's storage path in one registry, chosen by caseIndex, and emits it into the
 * collecting flow as a UriResult, or as an ErrorResult when no path is found. resolve is the entry
 * point: it wraps emitPath, which does the emitting, while storagePathFor does the lookup.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector

// 9 реестров, путь берётся как entries[id]?.storagePath
class StoragePathResolver(
    private val mediaId: String,
    private val caseIndex: Int
) {
    suspend fun FlowCollector<Any>.resolve() {
        // для реестра 0 исключения не перехватываются
        if (caseIndex == 0) {
            emitPath()
            return
        }
        // Exceptions thrown by the lookup or by the emit itself are sent downstream as an
        // ErrorResult instead of ending the flow.
        try {
            emitPath()
        } catch (e: Exception) {
            emit(ErrorResult(e))
        }
    }

    private suspend fun FlowCollector<Any>.emitPath() {
        val path = storagePathFor()
        if (path != null) emit(UriResult(Uri.parse(path)))
        else emit(ErrorResult(Exception("No storage path found for id: $mediaId")))
    }

    /**
     * Any caseIndex outside 0..7, including negatives, goes to DocumentRegistry. A missing entry
     * and a null storagePath both give null.
     */
    private fun storagePathFor(): String? = when (caseIndex) {
        0 -> DownloadRegistry.entries[mediaId]?.storagePath
        1 -> ImageRegistry.entries[mediaId]?.storagePath
        2 -> DownloadStatus.entries[mediaId]?.storagePath
        3 -> AudioRegistry.entries[mediaId]?.storagePath
        4 -> MaterialRepository.thumbnails[mediaId]?.storagePath
        5 -> MaterialRepository.entries[mediaId]?.storagePath
        6 -> MaterialRepository.subtitles[mediaId]?.storagePath
        7 -> WallpaperLoader.loadingJobs[mediaId]?.storagePath
        else -> DocumentRegistry.entries[mediaId]?.storagePath
    }
}
