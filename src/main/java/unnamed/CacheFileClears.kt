package unnamed

import android.os.Environment
import java.io.File

/**
 * The caches the theme install screen clears when it closes (folders under the app's documents
 * folder): CacheFileHelper's companion functions, moved out of the first commit's
 * CacheFileHelper.kt (an R8 merge of many classes, which stays pending).
 */
class CacheFileHelper(val type: Int) {
    companion object {
        fun clearCache() {
            val cacheDir = File("${AppContextHolder.get().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)}/cache")
            if (!cacheDir.exists()) return
            clearDirectory(cacheDir)
        }

        fun clearAudioCache() {
            val cacheDir = File("${AppContextHolder.get().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)}/audio_cache")
            if (!cacheDir.exists()) return
            clearDirectory(cacheDir)
        }


        fun clearAlbumCache() {
            val cacheDir = File("${AppContextHolder.get().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)}/album_cache")
            if (!cacheDir.exists()) return
            clearDirectory(cacheDir)
        }

        // Deletes the files below the directory but keeps the directories themselves.
        private fun clearDirectory(dir: File) {
            // A plain file is deleted. A directory is only emptied, so the tree of directories
            // stays.
            if (!dir.isDirectory) {
                dir.delete()
                return
            }
            dir.listFiles()?.forEach { file ->
                clearDirectory(file)
            }
        }
    }
}
