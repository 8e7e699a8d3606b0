/*
 * Applies one sticker edit to the view model's sticker flow when invoked, working on a fresh
 * ArrayList copy inside update so collectors receive a new list; an out-of-range index returns the
 * same list and changes nothing.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Matrix
import com.dalsaren.worldroid.ui.edit.sticker.WidgetStickerState
import kotlinx.coroutines.flow.update

// kind 0 removes the sticker at args.index, any other kind mirrors its bitmap horizontally
class StickerListAction (
  val kind: Int,
  val args: StickerItemArgs): Function0<Unit> {
  override fun invoke() {
    val viewModel = args.viewModel
    val index = args.index
    when (this.kind) {
      0 -> viewModel.stickers.update { list ->
        if (index >= 0 && index < list.size) {
          val newList = ArrayList(list)
          newList.removeAt(index)
          // Selection falls back to the first remaining sticker, or to -1 once the last sticker is
          // removed.
          viewModel.selectedIndex.value = if (newList.isEmpty()) -1 else 0
          newList
        } else {
          list
        }
      }
      else -> viewModel.stickers.update { list ->
        if (index >= 0 && index < list.size) {
          val newList = ArrayList(list)
          val state: WidgetStickerState = list[index]
          val bitmap = state.bitmap
          val flipped = if (bitmap != null) {
            val matrix = Matrix()
            // Mirrors about the bitmap's vertical centre line: with width 100, a pixel at x=10
            // maps to x=90.
            matrix.postScale(-1.0f, 1.0f, bitmap.width / 2.0f, bitmap.height / 2.0f)
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
          } else {
            null
          }
          // A null bitmap stays null, and all other sticker fields are copied unchanged.
          newList[index] = state.copy(bitmap = flipped)
          newList
        } else {
          list
        }
      }
    }
  }
}
