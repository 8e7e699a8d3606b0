/*
 * Covers DiyWallPaperViewModel's static drawing helpers and its sticker gesture handling. The
 * first test checks that a solid bitmap holds the given colour and that text measurement gives
 * plain text a minimum width and path text a square box. The second test checks that
 * transformSticker adds the pan to the offset, sets the rotation, clamps the scale between 0.2 and
 * 5, and ignores an index with no sticker.
 */
package com.dalsaren.worldroid.ui.diy.vm

import android.graphics.Color
import androidx.compose.ui.geometry.Offset
import com.dalsaren.worldroid.ui.diy.entity.Point
import com.dalsaren.worldroid.ui.diy.entity.Size
import com.dalsaren.worldroid.ui.diy.entity.StickerState
import com.dalsaren.worldroid.ui.diy.entity.TextPathData
import com.dalsaren.worldroid.ui.diy.entity.TextState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import unnamed.AppContextHolder

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiyWallPaperViewModelTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The global application reference is set before every test, ahead of any view model or
        // helper call.
        AppContextHolder.application = RuntimeEnvironment.getApplication()
    }

    @Test
    fun backgroundIsTheSolidColourAndTextOnAPathGetsASquareBox() {
        // The bitmap is 40 by 60, and the pixel read at (20, 30) is its centre.
        val background = DiyWallPaperViewModel.createSolidBitmap(40, 60, "#FF7291")
        assertEquals(Color.parseColor("#FF7291"), background.getPixel(20, 30))

        // The padding is 12 dp converted to pixels with the screen density.
        val padding = 12 * context.resources.displayMetrics.density
        // A short plain text is never narrower than 150 px (plus the padding).
        val plain = DiyWallPaperViewModel.measureText(context, TextState(text = "Hi"))
        assertEquals(150f + padding, plain.width, 0.01f)
        assertTrue(plain.height < plain.width)
        // Text on a path is laid out in a square box.
        val path = TextPathData(listOf(listOf(Point(0f, 0f), Point(100f, 0f))), Size(100f, 100f), 40f, 0f)
        val onPath = DiyWallPaperViewModel.measureText(context, TextState(text = "Hi", pathData = path))
        assertEquals(onPath.width, onPath.height, 0.01f)
    }

    @Test
    fun aStickerMovesAndItsScaleStaysBetweenAFifthAndFiveTimes() {
        val viewModel = DiyWallPaperViewModel()
        viewModel.stickersFlow.value = listOf(StickerState(offset = Offset(10f, 10f)))
        // The scale factor is 10, the rotation 15 and the pan (5, -5), so the offset (10, 10)
        // becomes (15, 5) and the scale is clamped to the maximum of 5.
        viewModel.transformSticker(10f, 15f, Offset(5f, -5f), 0)
        val moved = viewModel.stickersFlow.value[0]
        assertEquals(Offset(15f, 5f), moved.offset)
        assertEquals(5f, moved.scale, 0f)
        assertEquals(15f, moved.rotation, 0f)
        // The factor 0.01 times the current scale of 5 gives 0.05, which is clamped up to the
        // minimum of 0.2.
        viewModel.transformSticker(0.01f, 0f, Offset.Zero, 0)
        assertEquals(0.2f, viewModel.stickersFlow.value[0].scale, 0f)
        // An index with no sticker changes nothing.
        viewModel.transformSticker(2f, 0f, Offset.Zero, 3)
        assertEquals(1, viewModel.stickersFlow.value.size)
    }
}
