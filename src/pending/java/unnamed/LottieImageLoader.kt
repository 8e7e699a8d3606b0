/*
 * Loads a background image and, if one comes back, replaces each Lottie asset named in the edit
 * state with a bitmap scaled to its element's original size, then switches the UI state to the
 * save dialog. The image, active and processing MutableStates are written along the way, and a
 * failure clears all three.
 */
package unnamed

import android.graphics.Bitmap
import com.airbnb.lottie.LottieAnimationView
import com.dalsaren.worldroid.ui.diy.entity.XmlElement
import kotlin.Pair

class LottieImageLoader(
    private val backgroundSource: ImageSource,
    private val layout: LottieLayout,
    private val editState: LottieEditState,
    private val activeState: MutableState,
    private val imageState: MutableState,
    private val processingState: MutableState,
    private val animationView: LottieAnimationView?
) : suspend (LaunchScope) -> Unit {

    override suspend fun invoke(scope: LaunchScope) {
        val image = LottieEditor.loadImage(backgroundSource) as ImageData?
        if (image == null) {
            LottieEditor.setActive(activeState, false)
            return
        }
        imageState.value = image
        LottieEditor.setProcessing(processingState, true)
        try {
            val lottieAnimationView = animationView
            for (entry in layout.elementSources) {
                val key = (entry as Map.Entry<*, *>).key as String
                val value = entry.value as Pair<*, *>
                // Element sources whose key has no asset id in the edit state are skipped, so only
                // known assets get a bitmap.
                val animId = editState.assetIds[key] as String? ?: continue
                val loaded = ImageSource.loaderFor(value.second as ImageSource).await()
                // Passing filter false scales by nearest-neighbour sampling to exactly the
                // element's original width and height.
                val img = Bitmap.createScaledBitmap(
                    ImageConversions.toBitmap(loaded as ImageData),
                    (value.first as XmlElement).originalWidth,
                    (value.first as XmlElement).originalHeight,
                    false
                )
                lottieAnimationView?.h(img, animId)
            }
            val uiState = editState.uiState
            // Re-reads and copies on each attempt until compareAndSet wins, so fields changed by
            // another writer in between are kept.
            while (true) {
                val cur = uiState.value
                val updated = (cur as LottieUiState).copy(
                    lottieFetchDialogType = LottieDialogType.LOTTIE_SAVE
                )
                if (uiState.compareAndSet(cur, updated)) break
            }
        } catch (e: Exception) {
            e.message
            LottieEditor.setActive(activeState, false)
            LottieEditor.setProcessing(processingState, false)
            imageState.value = null
            // Cancellation is rethrown after cleanup so the coroutine still ends as cancelled; any
            // other exception stops here.
            if (e is kotlin.coroutines.cancellation.CancellationException) throw e
        }
    }

}
