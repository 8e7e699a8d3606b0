package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import com.dalsaren.worldroid.ui.edit.sticker.WidgetStickerState
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StickerComposerTest {

    @Test
    fun anAddedStickerIsDrawnWhereItWasPlaced() {
        val context = RuntimeEnvironment.getApplication()
        val red = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val sticker = WidgetStickerState(bitmap = red, originalPath = "https://cdn.app.example/s.png").apply {
            offsetX = 20f
            offsetY = 30f
        }

        val result = StickerComposer.compose(context, listOf(sticker), 200, 200)

        val bytes = File(result.bitmapPath!!).readBytes()
        val picture = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(200, picture.width)
        // 126x126 from (20, 30)
        assertEquals(Color.RED, picture.getPixel(80, 90))
        assertEquals(Color.TRANSPARENT, picture.getPixel(10, 10))
        assertEquals(Color.TRANSPARENT, picture.getPixel(150, 160))
        assertTrue(result.stickerJson!!.contains("\"offsetX\":20.0"))
    }
}
