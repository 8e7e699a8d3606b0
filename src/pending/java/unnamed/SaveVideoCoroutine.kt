/*
 * Exports a Lottie animation to an MP4 file and copies it into the shared Movies collection
 * through MediaStore. After the export, the editor state's export format is updated. A failed
 * export shows a message and resets the lock. Otherwise the file is copied through a pending
 * MediaStore row, which is then published. The function then either hands off to VideoSavedTask or
 * falls back to setWallpaper with the local file. onDone is called on every path.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.airbnb.lottie.LottieAnimationView
import com.dalsaren.worldroid.R
import java.io.File
import java.io.FileInputStream

suspend fun saveVideo(
    host: DiyEditorViewModel,
    context: Context,
    lottieView: LottieAnimationView,
    controller: ImageRepository,
    onDone: CompletionAction
) {
    val lock = host.stateLock

    val outputPath = host.createWallpaperPath("mp4")
    val success = AdStringUtil.exportAnimation(
        context,
        outputPath.toString(),
        lottieView,
        controller,
        30
    )

    val editorFlow = host.editorFlow
    // Compare-and-set loop: it retries with the fresh value until no other writer has changed the
    // state in between, so concurrent updates are not lost.
    while (true) {
        val value = editorFlow.value
        val updated = (value as EditorUiState).copy(exportFormat = ExportFormat.XML_CONTENT)
        if (editorFlow.compareAndSet(value, updated)) break
    }

    // On failure the function returns early, and tempPath is never set.
    if (!success) {
        onDone()
        lock.reset()
        MessageUtils.showMessage(
            R.string.download_wallpaper_fail
        )
        return
    }

    host.tempPath = outputPath

    // The display name includes the current time in milliseconds.
    val videoName =  StringUtils.concat(
        System.currentTimeMillis(),
        "Acme_video_",
        ".mp4"
    )

    val contentValues = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, videoName)
        put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
        // IS_PENDING 1 keeps the row hidden from other apps until the copy finishes; it is cleared
        // after the bytes are written.
        put(MediaStore.MediaColumns.IS_PENDING, 1)
    }

    val resolver = context.contentResolver
    var imageFileUri: Uri? = resolver.insert(
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
        contentValues
    )

    try {
        // A null insert result skips the copy, and control falls through to the setWallpaper
        // branch.
        imageFileUri?.let { uri: Uri ->
            resolver.openOutputStream(uri)?.use { outputStream ->
                FileInputStream(File(outputPath)).use {
                    it.copyTo(outputStream)
                }
            }
            contentValues.clear()
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
            resolver.update(uri, contentValues, null, null)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Any exception deletes the half-written row and clears the uri, so the setWallpaper
        // fallback runs.
        resolver.delete(imageFileUri!!, null, null)
        imageFileUri = null
    }

    // Only a published row records tempUri and clears dirty before VideoSavedTask runs under the
    // lock.
    if (imageFileUri != null) {
        host.tempUri = imageFileUri
        host.dirty = false
        RecommendationSyncer.restartWith(
            lock,
            VideoSavedTask(
                host,
                null,
                0
            )
        )
    } else {
        lock.reset()
        host.setWallpaper(
            context,
            outputPath
        )
    }

    onDone()
}
