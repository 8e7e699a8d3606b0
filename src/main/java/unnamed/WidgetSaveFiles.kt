/*
 * The saved widget's files: the file-copy functions of the pending grab-bag object WidgetHelpers
 * (src/pending/java/unnamed/WidgetHelpers.kt), moved out as they stand; the widget editor's save
 * (EditWidgetViewModel) copies the tap sound with copyAudioFiles, as the first commit's copyWidgetResources does.
 */
package unnamed

import com.dalsaren.worldroid.widget.entity.widget.EditDesktopAudio
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Both functions take paths relative to the app's external files directory and hand back the
 * copy's path relative to it, which the caller stores in place of the old one.
 */
object WidgetSaveFiles {
    suspend fun copyResourceFile(
        path: String?,
        saveDir: String,
        existing: String?,
        onError: suspend () -> Unit
    ): String? {
        // Null or empty paths are returned as given and nothing is copied.
        if (path == null || path.length == 0) return path
        if (path.startsWith("#")) return path
        val separator = File.separator
        // Only the file name is kept: with "/" as separator, path "a/b/tap.mp3" and saveDir "w1"
        // give "w1/tap.mp3".
        val target = saveDir + separator + path.substringAfterLast(separator)
        // If the previous save already points at this target, no copy is made.
        if (existing == target) return target
        try {
            val root = AppUtils.getAppContext().getExternalFilesDir(null)?.path
            val source = File(root + separator + path)
            val targetFile = File(root + separator + target)
            val targetPath = targetFile.path
            val index = targetPath.lastIndexOf(separator)
            // The target's parent folder is created first; with no separator the whole path is
            // used.
            val dir = File(if (index != -1) targetPath.substring(0, index) else targetPath)
            if (!dir.exists()) dir.mkdirs()
            if (!targetFile.exists()) targetFile.createNewFile()
            FileInputStream(source).use { input ->
                FileOutputStream(targetFile).use { output ->
                    val buffer = ByteArray(1024)
                    while (true) {
                        val read = input.read(buffer)
                        if (read <= 0) break
                        output.write(buffer, 0, read)
                    }
                }
            }
            return target
        } catch (e: Exception) {
            // Any failure calls onError and yields null, which copyAudioFiles turns into false.
            e.printStackTrace()
            onError()
            return null
        }
    }

    suspend fun copyAudioFiles(
        audio: EditDesktopAudio,
        saveDir: String,
        previous: EditDesktopAudio?,
        onError: suspend () -> Unit
    ): Boolean {
        val audioPath = audio.audioPath
        if (audioPath != null) {
            // A failed audio copy stops here, so neither field of audio is changed.
            val copied = copyResourceFile(audioPath, saveDir, previous?.audioPath, onError) ?: return false
            audio.audioPath = copied
        }
        // With no notification cover, the audio copy alone decides success.
        val notificationCover = audio.notificationCover ?: return true
        val copiedCover = copyResourceFile(notificationCover, saveDir, previous?.notificationCover, onError)
            ?: return false
        audio.notificationCover = copiedCover
        return true
    }
}
