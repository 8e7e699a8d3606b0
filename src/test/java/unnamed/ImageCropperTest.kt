/*
 * Checks that cropping a 400x200 picture to ratio 0.75 keeps its full height and its centred
 * columns. 0.75 × 200 gives a width of 150, and (400 − 150) / 2 puts the cut at source column 125.
 * NATIVE graphics mode makes the drawn, compressed and decoded pixels real.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageCropperTest {

    @Test
    fun cropKeepsTheCentreAtTheRatio() {
        val context = RuntimeEnvironment.getApplication()
        // 400x200: left half red, right half blue
        val picture = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)
        Canvas(picture).apply {
            drawColor(Color.RED)
            clipRect(200, 0, 400, 200)
            drawColor(Color.BLUE)
        }
        val file = File(context.cacheDir, "photo.png")
        val png = ByteArrayOutputStream()
        picture.compress(Bitmap.CompressFormat.PNG, 100, png)
        file.writeBytes(png.toByteArray())

        // 0.75 is width over height, as 150 / 200 shows.
        val cut = ImageCropper.crop(context, Uri.fromFile(file), 0.75f)

        val bytes = File(cut.path!!).readBytes()
        val result = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(150, result.width)
        assertEquals(200, result.height)
        // The centred 150 columns (125..275) keep red on the left and blue on the right
        assertEquals(Color.RED, result.getPixel(0, 100))
        assertEquals(Color.BLUE, result.getPixel(149, 100))
    }
}
