/*
 * Applies one edit to a sticker view model's list: kind 0 deletes the sticker at the callback's
 * index, and any other kind mirrors its bitmap. Both branches edit a copy of the list and publish
 * it with compareAndSet.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Matrix
import com.dalsaren.worldroid.ui.edit.sticker.WidgetStickerState

class StickerEditAction(private val kind: Int, private val context: IndexedCallback) : () -> Unit {
    override fun invoke() {
        when (this.kind) {
            0 -> {
                // Removes the sticker at the index and resets the selection
                val viewModel = this.context.viewModel as StickerViewModel
                val index = this.context.index
                val elements = viewModel.elementList as kotlinx.coroutines.flow.MutableStateFlow<List<*>>
                val selected = viewModel.selectedIndex
                // If compareAndSet fails because the value changed after it was read, the loop
                // redoes the edit on the newer list.
                while (true) {
                    val current = elements.value
                    val list = current as List<*>
                    var newList = list
                    // An out-of-range index writes the list back unchanged.
                    if (index >= 0 && index < list.size) {
                        val editedList: MutableList<Any?> = ArrayList(list)
                        editedList.removeAt(index)
                        // After a removal, the selection points at the first remaining sticker, or
                        // at -1 once the list is empty; for example, removing the only sticker
                        // gives -1.
                        selected.value = if (editedList.isEmpty()) -1 else 0
                        newList = editedList
                    }
                    if (elements.compareAndSet(current, newList)) break
                }
                return
            }
        }

        // Mirrors the sticker at the index horizontally
        val viewModel = this.context.viewModel as StickerViewModel
        val index = this.context.index
        val elements = viewModel.elementList
        while (true) {
            val current = elements.value
            val list = current as List<WidgetStickerState>
            var newList = list
            if (index >= 0 && index < list.size) {
                val editedList: MutableList<WidgetStickerState> = ArrayList(list)
                val state = list[index]
                val original = state.bitmap
                val flipped = original?.let {
                    val matrix = Matrix().apply {
                        // Scaling x by -1 around the horizontal centre mirrors the image at its
                        // own size, and a null bitmap stays null.
                        postScale(-1f, 1f, it.width / 2f, it.height / 2f)
                    }
                    Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true)
                }
                editedList[index] = state.copy(bitmap = flipped)
                newList = editedList
            }
            if (elements.compareAndSet(current, newList)) break
        }
    }
}
