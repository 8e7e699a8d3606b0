/*
 * Tests MaskPaintView through dispatched touch events. A brush stroke paints the pen colour into
 * drawBitmap and reports a change to the listener, and the eraser clears the stroke. The
 * EditorActions indexes are checked by their effects: 3 switches the tool to ERASER, 0 brings the
 * erased paint back, 1 clears it again, and 0 does nothing once its Boolean state is false. The
 * tests also check that touch points are mapped into an image centred in a taller view, and that a
 * pinch keeps its zoom when the fingers hold still.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MaskPaintViewTest {
    /**
     * The Robolectric application, shared by all three tests.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theBrushPaintsTheMaskTheEraserClearsItAndUndoRedoReplayTheStrokes() {
        val view = MaskPaintView(context, null)
        // Laying out by hand gives the view a size without attaching it to a window.
        view.layout(0, 0, 100, 100)
        val background = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        view.setImages(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888), background, 100, 100)
        view.setEditEnable(true)
        view.setPenColor(Color.RED)
        view.setPaintSize(20f)
        val preview = mutableStateOf<Bitmap?>(null)
        val corner = mutableStateOf(Alignment.TopStart)
        val showPreview = mutableStateOf(false)
        var changes = 0
        // The last argument counts the view's change callbacks; the preview, corner and
        // showPreview states are written by the listener.
        view.setCallback(MaskEditListener(context, 20, 20, preview, corner, showPreview) { changes++ })

        val tool = mutableStateOf(DrawTool.BRUSH)
        EditorActions(view, tool, 2).invoke()
        // The preview must be showing while the finger is still down.
        stroke(view, 50f) { assertTrue(showPreview.value) }
        assertEquals(Color.RED, view.drawBitmap!!.getPixel(50, 50))
        // y 10 is 40 px from the stroke along y 50, outside a 20 px brush, so it stays
        // transparent.
        assertEquals(0, Color.alpha(view.drawBitmap!!.getPixel(50, 10)))
        assertNotNull(preview.value)
        assertEquals(Alignment.TopStart, corner.value) // the finger ended on the right: the preview shows on the left
        assertFalse(showPreview.value)
        // One stroke, from down to up, reports exactly one change.
        assertEquals(1, changes)

        EditorActions(view, tool, 3).invoke()
        assertEquals(DrawTool.ERASER, tool.value)
        // The same path as before, now with the eraser.
        stroke(view, 50f) {}
        assertEquals(0, Color.alpha(view.drawBitmap!!.getPixel(50, 50)))

        // Undo and redo take a Boolean state rather than the tool state.
        val enabled = mutableStateOf(true)
        EditorActions(view, enabled, 0).invoke()
        assertEquals(Color.RED, view.drawBitmap!!.getPixel(50, 50))
        EditorActions(view, enabled, 1).invoke()
        assertEquals(0, Color.alpha(view.drawBitmap!!.getPixel(50, 50)))
        enabled.value = false
        EditorActions(view, enabled, 0).invoke()
        assertEquals(0, Color.alpha(view.drawBitmap!!.getPixel(50, 50)))
    }

    @Test
    fun aSquareImageCentredInATallerViewIsPaintedUnderTheFinger() {
        val view = MaskPaintView(context, null)
        view.layout(0, 0, 100, 200) // onDraw shows the 100x100 image from y 50 to 150
        view.setImages(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888), Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888), 100, 100)
        view.setEditEnable(true)
        view.setPenColor(Color.RED)
        view.setPaintSize(20f)
        stroke(view, 100f) {}
        // Touch y 100 minus the 50 px top offset lands on image row 50.
        assertEquals(Color.RED, view.drawBitmap!!.getPixel(50, 50))
    }

    @Test
    fun aPinchThatSpreadsOnceAndThenHoldsKeepsItsZoom() {
        val view = MaskPaintView(context, null)
        view.layout(0, 0, 100, 100)
        view.setImages(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888), Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888), 100, 100)
        view.setEditEnable(true)
        // Builds one event with a pointer per x value, ids 0 upwards, all at y 50.
        fun fingers(action: Int, vararg xs: Float) = MotionEvent.obtain(0, 0, action, xs.size,
            Array(xs.size) { MotionEvent.PointerProperties().apply { id = it } },
            Array(xs.size) { MotionEvent.PointerCoords().apply { x = xs[it]; y = 50f } }, 0, 0, 1f, 1f, 0, 0, 0, 0)
        view.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, 40f))
        // The pointer index is shifted into the action, so this is a second finger going down as
        // pointer 1.
        view.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 40f, 60f))
        // The fingers spread from 20 to 70 px apart in a view 100 wide: 1 + 50 / 100
        view.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 15f, 85f))
        assertEquals(1.5f, view.scaleX, 0.001f)
        // They hold still: the zoom stays
        view.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 15f, 85f))
        view.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 15f, 85f))
        assertEquals(1.5f, view.scaleX, 0.001f)
    }

    /** One finger across the view at [y], from x 5 to 95; [whileDown] runs before the finger lifts. */
    private fun stroke(view: MaskPaintView, y: Float, whileDown: () -> Unit) {
        // A shared down time marks every event as part of one gesture; each move's time grows with
        // its x.
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5f, y, 0))
        for (x in listOf(25f, 45f, 65f, 85f, 95f)) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + x.toLong(), MotionEvent.ACTION_MOVE, x, y, 0))
        }
        whileDown()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, 95f, y, 0))
    }
}
