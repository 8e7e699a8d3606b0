/*
 * Renders strokes with StrokeRenderer using native graphics on SDK 35 and checks exact pixels. The
 * pictures are discs of radius 25 drawn on 100x100 bitmaps, and their outlines come from
 * white-on-black masks traced by MaskTracer. The tests cover a solid stroke and its cropped merge
 * with the picture, the constructor that takes only a cut-out picture, emoji tiles around a
 * two-contour shape, and the refusal of a stroke layer of the wrong size.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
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
class StrokeRendererTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Opaque red as a signed ARGB int, compared against pixels read with getPixel.
     */
    private val red = 0xFFD02020.toInt()

    /** A 100x100 cut-out picture: a red disc of radius 25 on transparent, and its white-on-black mask. */
    private fun disc(background: Int, color: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(background)
        // Passing 0 as the background leaves the picture transparent outside the disc.
        canvas.drawCircle(50f, 50f, 25f, Paint().apply { this.color = color })
        return bitmap
    }

    private fun renderer(): StrokeRenderer {
        val picture = disc(0, red)
        // The white disc on black is the mask that gets traced; !! fails the test if no outline is
        // found.
        val outline = MaskTracer.extractOutline(disc(android.graphics.Color.BLACK, android.graphics.Color.WHITE))!!
        return StrokeRenderer(picture, picture, outline, 100, 100, 1f, 0f, 0f)
    }

    /**
     * A Solid brush in Compose Color.Blue's packed value, shared by the solid-stroke tests.
     */
    private val blueLine = BrushSettings(EmojiType.Solid, 50, 0, 100, Color.Blue.value.toLong(), StrokeUtils.DEFAULT_INSIDE_COLOR, 360f, 0)

    @Test
    fun aSolidStrokeLiesAroundTheCutOutShapeAndTheMergeKeepsThePictureInside() {
        val renderer = renderer()
        val layer = renderer.renderStyle(blueLine, context, emptyList<StrokeTile>())!!

        // x = 77 is 27 px right of the centre, 2 px past the radius of 25, so it lies in the
        // opaque blue band.
        assertEquals(0xFF0000FF.toInt(), layer.getPixel(77, 50))
        // The centre is transparent, so the layer holds only the stroke and not the picture.
        assertEquals(0, layer.getPixel(50, 50) ushr 24)
        // x = 95 is 45 px from the centre, beyond the stroke's reach.
        assertEquals(0, layer.getPixel(95, 50) ushr 24)

        val merged = renderer.composeWithStroke(blueLine, layer, context)
        // Cropped to the disc and its stroke with a 4 px margin, square as the target aspect.
        assertEquals(merged.width, merged.height)
        // The merge keeps the red picture at the centre of the cropped square.
        assertEquals(red, merged.getPixel(merged.width / 2, merged.height / 2))
        assertEquals(0xFF0000FF.toInt(), merged.getPixel(merged.width / 2 + 27, merged.height / 2))
    }

    @Test
    fun aCutOutPictureGetsItsStrokeAlongItsOwnOutline() {
        // The constructor that takes only the picture returns null on failure, so !! fails the
        // test then.
        val renderer = StrokeRenderer(disc(0, red), null)!!
        // The layer is padded by strokeOffset, so every coordinate of the disc is shifted by this
        // margin.
        val margin = renderer.strokeOffset.toInt()
        val layer = renderer.renderStyle(blueLine, context, emptyList<StrokeTile>())!!

        assertEquals(0xFF0000FF.toInt(), layer.getPixel(margin + 77, margin + 50))
        assertEquals(0, layer.getPixel(margin + 50, margin + 50) ushr 24)
    }

    @Test
    fun aStickerStrokeRunsAroundEachPartOfAShapeInTwoParts() {
        // Two discs of radius 25 side by side: the outline has two contours
        fun discs(background: Int, color: Int) = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).also {
            val canvas = Canvas(it)
            canvas.drawColor(background)
            for (x in listOf(50f, 150f)) canvas.drawCircle(x, 50f, 25f, Paint().apply { this.color = color })
        }
        val picture = discs(0, red)
        val outline = MaskTracer.extractOutline(discs(android.graphics.Color.BLACK, android.graphics.Color.WHITE))!!
        val renderer = StrokeRenderer(picture, picture, outline, 200, 100, 1f, 0f, 0f)
        // A solid blue 10x10 tile at scale 1, used as the brush's emoji tile.
        val sticker = StrokeTile(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.BLUE) }, 1f)
        val stickers = BrushSettings(EmojiType.Emoji, 50, 0, 100, Color.Blue.value.toLong(), StrokeUtils.DEFAULT_INSIDE_COLOR, 360f, 0)
        val layer = renderer.renderStyle(stickers, context, listOf(sticker))!!

        // Counts pixels with alpha above 0 over the given columns and all 100 rows.
        fun inked(xs: IntRange) = xs.sumOf { x -> (0 until 100).count { y -> layer.getPixel(x, y) ushr 24 > 0 } }
        // each part's outer side (x 0-50 and 150-200), away from the gap between them
        assertTrue("stickers around the left part", inked(0 until 50) > 0)
        assertTrue("stickers around the right part", inked(150 until 200) > 0)
    }

    @Test
    fun aStrokeLayerOfAnotherSizeThanTheCanvasIsRefused() {
        val renderer = renderer()
        // A 50x50 layer against this 100x100 renderer must throw IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) {
            renderer.composeWithStroke(blueLine, Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888), context)
        }
    }
}
