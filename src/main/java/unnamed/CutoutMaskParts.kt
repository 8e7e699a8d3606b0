// Written for the cutout mask editor (not first-commit code): the names MaskPaintView.java and EditorActions.java
// (the first commit's mask view and its undo/redo/brush/eraser actions) call that nothing declares, written from
// their calls.
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Path
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment

/** How MaskPaintView's strokes change the mask: DRAW paints with the pen colour, ERASER clears. */
enum class DrawMode { DRAW, ERASER }

/** The tool picked in the cutout editor's bottom panel (CutoutPanel's toolMode). */
enum class DrawTool { BRUSH, ERASER }

/** One finished stroke of MaskPaintView: copies of its path and paint, replayed by redraw. */
class PathStroke {
    @JvmField var path: Path = Path()
    @JvmField var paint: Paint = Paint()
}

/**
 * MaskPaintView's callback: while a finger paints, a magnified preview of the canvas around it
 * ([previewImage], [previewWidth] x [previewHeight] dp of the view, in [previewHost]'s density) is shown at [previewPosition], the top
 * corner away from the finger, while [previewVisible]; [onStrokesChanged] runs when a stroke is added or the
 * strokes are reset (the editor refreshes undo/redo).
 */
class MaskEditListener(
    @JvmField val previewHost: Context,
    @JvmField val previewWidth: Int,
    @JvmField val previewHeight: Int,
    @JvmField val previewImage: MutableState<Bitmap?>,
    @JvmField val previewPosition: MutableState<Alignment>,
    @JvmField val previewVisible: MutableState<Boolean>,
    private val strokesChanged: () -> Unit,
) {
    fun onStrokesChanged() = strokesChanged()
}

object PreviewUpdater {
    /**
     * Shows the part of [canvas] (the view drawn into a bitmap) around the touch point ([x], [y] in view pixels):
     * a [width] x [height] dp region shrunk by the view's [scale], at the top corner away from the finger.
     */
    @JvmStatic
    fun update(
        host: Context, width: Int, height: Int, image: MutableState<Bitmap?>, position: MutableState<Alignment>,
        visible: MutableState<Boolean>, canvas: Bitmap, x: Float, y: Float, scale: Float,
    ) {
        val density = host.resources.displayMetrics.density
        val w = (width * density / scale).toInt().coerceIn(1, canvas.width)
        val h = (height * density / scale).toInt().coerceIn(1, canvas.height)
        val left = (x - w / 2f).toInt().coerceIn(0, canvas.width - w)
        val top = (y - h / 2f).toInt().coerceIn(0, canvas.height - h)
        image.value = Bitmap.createBitmap(canvas, left, top, w, h)
        position.value = if (x < canvas.width / 2f) Alignment.TopEnd else Alignment.TopStart
        visible.value = true
    }
}
