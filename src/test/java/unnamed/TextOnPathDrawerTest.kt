package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import com.dalsaren.worldroid.ui.diy.entity.Point
import com.dalsaren.worldroid.ui.diy.entity.Size
import com.dalsaren.worldroid.ui.diy.entity.TextPathData
import com.dalsaren.worldroid.ui.diy.entity.TextState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextOnPathDrawerTest {
    private fun redIn(bitmap: Bitmap, xs: IntRange, ys: IntRange) =
        xs.sumOf { x -> ys.count { y -> bitmap.getPixel(x, y).let { Color.red(it) > 200 && Color.blue(it) < 100 } } }

    @Test
    fun textIsDrawnAlongItsPathAndRepeatedToItsEnd() {
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        // A straight path across the box at height 150, in a path size of 100 x 200 that the drawer
        // scales to the 200 x 200 box.
        val path = TextPathData(listOf(listOf(Point(0f, 150f), Point(100f, 150f))), Size(100f, 200f), 40f, 0f)
        val state = TextState(text = "WW", width = 200f, height = 200f, pathData = path)
        val background = Paint().apply { color = Color.BLUE }
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED; textSize = 40f }
        val drawer = TextOnPathDrawer(false, TextBoxStyle(0f, 0f, 0f, OffsetPoint(0f, 0f), OffsetPoint(0f, 0f)), false,
            null, null, state, background, textPaint, "WW")
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, androidx.compose.ui.graphics.Canvas(android.graphics.Canvas(bitmap)),
            androidx.compose.ui.geometry.Size(200f, 200f)) { drawer.invoke(this) }

        // The box is the background colour away from the path.
        assertEquals(Color.BLUE, bitmap.getPixel(100, 40))
        assertEquals(0, redIn(bitmap, 0 until 200, 0 until 100))
        // The glyphs sit on the path, from its start to its end: "WW" is repeated until it covers it.
        assertTrue(redIn(bitmap, 0 until 40, 115 until 152) > 20)
        assertTrue(redIn(bitmap, 160 until 200, 115 until 152) > 20)
    }

    @Test
    fun aLineBreakInTheTextIsDrawnAsASpaceAlongThePath() {
        // The typed text "W", a line break, "W" runs along the path as "W W" does, repeated to its end.
        assertTrue(drawOnPath("W\nW").sameAs(drawOnPath("W W")))
    }

    private fun drawOnPath(text: String): Bitmap {
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        val path = TextPathData(listOf(listOf(Point(0f, 150f), Point(100f, 150f))), Size(100f, 200f), 40f, 0f)
        val state = TextState(text = text, width = 200f, height = 200f, pathData = path)
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED; textSize = 40f }
        val drawer = TextOnPathDrawer(false, TextBoxStyle(0f, 0f, 0f, OffsetPoint(0f, 0f), OffsetPoint(0f, 0f)), false,
            null, null, state, Paint().apply { color = Color.BLUE }, textPaint, text)
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, androidx.compose.ui.graphics.Canvas(android.graphics.Canvas(bitmap)),
            androidx.compose.ui.geometry.Size(200f, 200f)) { drawer.invoke(this) }
        return bitmap
    }
}
