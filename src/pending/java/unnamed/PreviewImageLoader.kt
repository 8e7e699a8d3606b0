/*
 * Shows a loaded source image as a preview while bitmaps are built for the Lottie view from the
 * layers that have a pending resource, then switches the editor to the Lottie preview page. The
 * loading flag and the preview are reset after success and after any exception, but the page only
 * changes on success.
 */
package unnamed

import android.graphics.Bitmap
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.flow.update

suspend fun loadPreviewImages(
    viewModel: DiyEditorViewModel, layerConfig: LayerConfig, previewState: MutableState<ImageData?>, imgLoadingState: MutableState<Boolean>, lottieView: LottieAnimationView?, imageSource: ImageSource) {
    // A null image ends the call before any state is touched.
    val imageData = loadImage(imageSource) ?: return
    previewState.value = imageData
    imgLoadingState.value = true
    try {
        for ((key, value) in layerConfig.layers) {
            viewModel.pendingImageResources[key]?.let {
                // The scaled bitmap is built even when there is no view to receive it
                val bitmap = Bitmap.createScaledBitmap(
                    value.second.loadImageAsync().v().toAndroidBitmap(),
                    value.first.originalWidth,
                    value.first.originalHeight,
                    false
                )
                lottieView?.h(bitmap, it)
            }
        }
        imgLoadingState.value = false
        previewState.value = null
        viewModel.editorState.update { it.copy(previewPage = PreviewPage.LOTTIE_PREVIEW) }
    } catch (e: Exception) {
        e.message
        imgLoadingState.value = false
        previewState.value = null
    }
}
