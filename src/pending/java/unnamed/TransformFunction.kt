/*
 * Binds a DiyEditorViewModel into a four-argument function that applies one gesture step (index,
 * packed offset, scale factor and rotation delta) to an image, sticker or text, chosen by kind.
 * The superclass receives a method name and signature picked by the same kind, which gives the
 * reference its identity, while invoke does the work directly. Kinds 0 and 1 delegate to
 * transformState. Kind 2 updates a sticker, and kind 3 or any other value updates a text. Both
 * rebuild the editor state through compare-and-set on editorStateFlow and then mark the view model
 * dirty.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class TransformFunction(
    private val viewModel: DiyEditorViewModel,
    val kind: Int
) : FunctionReferenceImpl(
    4, viewModel, DiyEditorViewModel::class.java,
    when (kind) {
        0 -> "updateImageTransform"
        1 -> "updateImageTransform"
        2 -> "updateStickerTransform"
        3 -> "updateTextTransform"
        else -> "updateImageTransform"
    },
    when (kind) {
        0 -> "updateImageTransform-ubNVwUQ(IJFF)V"
        1 -> "updateImageTransform-ubNVwUQ(IJFF)V"
        2 -> "updateStickerTransform-ubNVwUQ(IJFF)V"
        3 -> "updateTextTransform-ubNVwUQ(IJFF)V"
        else -> "updateImageTransform-ubNVwUQ(IJFF)V"
    },
    0
), FourArgFunction {
    override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any): Any {
        val imgIdx = (p1 as Number).toInt()
        val offsetRaw = (p2 as OffsetValue).packedValue
        val scaleFactor = (p3 as Number).toFloat()
        val rotationDelta = (p4 as Number).toFloat()
        when (kind) {
            // transformState takes the scale and rotation first, then the index and packed offset,
            // so this order differs from invoke's parameters.
            0 -> viewModel.transformState(scaleFactor, rotationDelta, imgIdx, offsetRaw)
            1 -> viewModel.transformState(scaleFactor, rotationDelta, imgIdx, offsetRaw)
            2 -> {
                val sIdx = imgIdx
                val stateFlow = viewModel.editorStateFlow
                // Retry until the state is swapped atomically; an out-of-range index leaves it unchanged
                while (true) {
                    val current = stateFlow.value
                    var updated = current
                    val s = current.stickers.getOrNull(sIdx)
                    if (s != null) {
                        val newSticker = s.let {
                            // Scale is multiplied and then clamped to 0.2..5.0. For example, a
                            // sticker at 4.0 pinched by 1.5 gives 6.0 and is stored as 5.0.
                            // Rotation accumulates without limit, and the offset is added to the
                            // stored packed offset.
                            it.copy(
                                offset = OffsetValue.plus(it.offset, offsetRaw),
                                scale = MathUtils.clamp(it.scale * scaleFactor, 0.2f, 5.0f),
                                rotation = it.rotation + rotationDelta
                            )
                        }
                        // A new list is built so the state object that was read stays untouched;
                        // compareAndSet compares against that object.
                        val newStickers = current.stickers.toMutableList()
                            .apply { this[sIdx] = newSticker }
                        updated = current.copy(stickers = newStickers)
                    }
                    // If another writer replaced the state after it was read, compareAndSet fails
                    // and the loop rereads and recomputes from the newer value.
                    if (stateFlow.compareAndSet(current, updated)) {
                        break
                    }
                }
                // dirty is set even when the index was out of range and the state did not change.
                viewModel.dirty = true
            }
            else -> {
                val tIdx = imgIdx
                val stateFlow = viewModel.editorStateFlow
                // Retry until the state is swapped atomically; an out-of-range index leaves it unchanged
                while (true) {
                    val current = stateFlow.value
                    var updated = current
                    val texts = current.texts
                    // A negative or too-large index skips the edit, and the current state is
                    // written back unchanged.
                    if (tIdx in 0..texts.lastIndex) {
                        val t = texts[tIdx]
                        val newText = t.let {
                            it.copy(
                                offset = OffsetValue.plus(it.offset, offsetRaw),
                                scale = MathUtils.clamp(it.scale * scaleFactor, 0.2f, 5.0f),
                                rotation = it.rotation + rotationDelta
                            )
                        }
                        val newTexts = ArrayList(texts)
                            .apply { this[tIdx] = newText }
                        updated = current.copy(texts = newTexts)
                    }
                    if (stateFlow.compareAndSet(current, updated)) {
                        break
                    }
                }
                viewModel.dirty = true
            }
        }
        // Unit is returned so the call satisfies the Any-returning interface.
        return Unit
    }
}
