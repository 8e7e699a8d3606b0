/*
 * Calls downloadLottieAnimation with the Lottie view to write an mp4 at a timestamped path in the
 * app's wallpaper folder, then publishes a copy to the shared Movies collection through
 * MediaStore. After the attempt, onComplete always runs and the UI state moves to the XML_CONTENT
 * render stage, whether or not it succeeded. On failure a toast is shown and nothing else happens.
 * On success the path is stored on the view model. If the MediaStore copy does not produce a uri,
 * the local file is set as the wallpaper instead.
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

class WallpaperVideoSaver(
    private val context: Context,
    private val animationView: LottieAnimationView,
    private val source: CoroutineRunner,
    private val onComplete: CompletionCallback,
    private val viewModel: DiyEditorViewModel,
) {
    private var filePath: String? = null
    private var downloadSucceeded: Boolean = false

    suspend operator fun invoke() {
        // Set video file path
        val wallpaperDir = context.getExternalFilesDir("wallpaper")
        // The millisecond timestamp keeps repeated saves from overwriting each other.
        filePath = "${wallpaperDir?.path}${File.separator}wallpaper_${System.currentTimeMillis()}.mp4"

        val success = ControlHelpers.downloadLottieAnimation(
            context = context,
            videoPath = filePath!!,
            animationView = animationView,
            scope = source,
            frameDuration = 30
        )
        downloadSucceeded = success

        onComplete.invoke()
        val stateFlow = viewModel.uiStateFlow
        // Retries compareAndSet until the stage change applies to the current state, so a
        // concurrent update is not overwritten.
        while (true) {
            val oldState = stateFlow.value
            val newState = oldState.copy(
                renderStage = PreviewStage.XML_CONTENT,
            )
            if (stateFlow.compareAndSet(oldState, newState)) {
                break
            }
        }

        if (!success) {
            ToastHelper.showToast(R.string.download_wallpaper_fail)
            return  // 视频下载失败，直接返回
        }

        viewModel.pendingWallpaperPath = filePath
        downloadSucceeded = true

        val videoFileName = "Gadgetly_video_${System.currentTimeMillis()}.mp4"
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, videoFileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
            // IS_PENDING 1 keeps the entry hidden from other apps until the copy completes and the
            // flag is reset to 0.
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }

        var outputUri: Uri? = null
        val contentResolver = context.contentResolver
        contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)?.also { uri ->
            try {
                contentResolver.openOutputStream(uri)?.use { output ->
                    FileInputStream(filePath).use { input -> input.copyTo(output) }
                }
                contentValues.clear()
                contentValues.put(MediaStore.Images.ImageColumns.IS_PENDING, 0)
                contentResolver.update(uri, contentValues, null, null)
                outputUri = uri
            } catch (e: Exception) {
                e.printStackTrace()
                // Removes the half-written entry so no empty video is left in the collection.
                contentResolver.delete(uri, null, null)
            }
        }

        // A published uri sets the mask flag and clears dirty; a failed insert or copy falls back
        // to applying the local file as the wallpaper.
        if (outputUri != null) {
            viewModel.maskFlow.value = true
            viewModel.dirty = false
        } else {
            val path = filePath!!
            filePath = null
            downloadSucceeded = true
            viewModel.setWallpaper(context, path)
        }
    }
}
