/*
 * Binds a DiyEditorViewModel as a four-argument function reference that applies a transform
 * (index, offset, scale, rotation) to an image, a sticker or a text, chosen by mode. Modes 2 and 3
 * update the view model's uiState directly in a compare-and-set retry loop and then set
 * hasUnsavedChanges. Every other mode calls updateImageTransform.
 */
package unnamed

import com.dalsaren.worldroid.ui.diy.entity.StickerState
import com.dalsaren.worldroid.ui.diy.entity.TextState

class TransformUpdater(
    viewModel: DiyEditorViewModel,
    val mode: Int
) : FunctionReferenceBase(
    4,
    0,
    DiyEditorViewModel::class.java,
    viewModel,
    when (mode) {
        /**
         * The reported name and signature both follow mode, so modes 0 and 1 and any unknown mode
         * all describe updateImageTransform.
         */
        0, 1 -> "updateImageTransform"
        2 -> "updateStickerTransform"
        3 -> "updateTextTransform"
        else -> "updateImageTransform"
    },
    when (mode) {
        2 -> "updateStickerTransform-ubNVwUQ(IJFF)V"
        3 -> "updateTextTransform-ubNVwUQ(IJFF)V"
        else -> "updateImageTransform-ubNVwUQ(IJFF)V"
    }
), QuadFunction<Int, PointOffset, Float, Float, Unit> {
    override fun invoke(index: Int, offset: PointOffset, scale: Float, rotation: Float) {
        when (mode) {
            0, 1 -> (receiver as DiyEditorViewModel).updateImageTransform(index, offset, scale, rotation)
            2 -> {
                val viewModel = receiver as DiyEditorViewModel
                val uiState = viewModel.uiState
                // Retry until the state was swapped without a concurrent change
                do {
                    val current = uiState.value
                    var next = current
                    // An out-of-range index leaves next equal to current, so the compare-and-set
                    // succeeds with no change, and hasUnsavedChanges is still set below.
                    val sticker: StickerState? = current.stickers.getOrNull(index)
                    if (sticker != null) {
                        val list = current.stickers.toMutableList()
                        // Offsets and rotations are added, while scale is multiplied and clamped
                        // to 0.2..5.0. For example, a scale of 4.0 times 1.5 gives 6.0, which is
                        // stored as 5.0.
                        list[index] = sticker.copy(
                            offset = sticker.offset + offset,
                            scale = (sticker.scale * scale).coerceIn(0.2f, 5.0f),
                            rotation = sticker.rotation + rotation
                        )
                        next = current.copy(stickers = list)
                    }
                } while (!uiState.compareAndSet(current, next))
                viewModel.hasUnsavedChanges = true
            }
            3 -> {
                val viewModel = receiver as DiyEditorViewModel
                val uiState = viewModel.uiState
                // Retry until the state was swapped without a concurrent change
                do {
                    val current = uiState.value
                    var next = current
                    val texts = current.texts
                    if (index >= 0 && index < texts.size) {
                        val text: TextState = texts[index]
                        // Copying into a new ArrayList leaves current untouched, so a failed
                        // compare-and-set can retry against a fresh value.
                        val list = ArrayList(texts)
                        list[index] = text.copy(
                            offset = text.offset + offset,
                            scale = (text.scale * scale).coerceIn(0.2f, 5.0f),
                            rotation = text.rotation + rotation
                        )
                        next = current.copy(texts = list)
                    }
                } while (!uiState.compareAndSet(current, next))
                viewModel.hasUnsavedChanges = true
            }
            else -> (receiver as DiyEditorViewModel).updateImageTransform(index, offset, scale, rotation)
        }
    }
}
