package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.ui.graphics.Color
import com.dalsaren.worldroid.utils.network.BaseUrls
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StrokeStyleViewModelTest {
    private lateinit var server: StubServer
    private val app = RuntimeEnvironment.getApplication()
    private val red = 0xFFD02020.toInt()
    private val blue = 0xFF0000FF.toInt()

    @Before
    fun setUp() {
        server = StubServer.startForApp()
        AppContextHolder.application = app
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(BaseUrls.PROPERTY)
    }

    @Test
    fun theCatalogsSolidStrokeOfTheChosenWidthIsDrawnRoundThePicturesOpaquePartIntoTheResult() {
        // The catalog's stroke module (455, "diystroke") gives the styles; the second one (Solid) is picked.
        awaitWithMainLooper { GeniusModulesJob().invoke(this) }
        val vm = StrokeStyleViewModel(app)
        idleMainUntil { vm.editor.value.strokeStyleItems.size > 1 }
        assertEquals(StrokeStyle.Line, vm.editor.value.selectedStyle)

        // A red disc of radius 25 on a transparent 100x100 picture.
        val picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        Canvas(picture).drawCircle(50f, 50f, 25f, Paint().apply { color = red })
        vm.startRender(picture, null, false, false)
        vm.updateColor(Color.Blue)
        vm.updateWidth(100f)
        vm.onStrokeParamChangeFinished()
        idleMainUntil(clockStepMs = 50) {
            val state = vm.editor.value
            state.strokeLayerBitmap != null && state.strokeStyle.type == EmojiType.Solid &&
                state.strokeStyle.color == Color.Blue.value.toLong() && state.strokeStyle.width == 100
        }

        val result = awaitWithMainLooper { vm.renderOutput(vm.editor.value) }!!
        // Cropped round the disc and its stroke, centred on the disc: the picture inside, the blue band just outside
        // its edge (wider than a width-50 stroke reaches), nothing far out.
        val c = result.width / 2
        assertEquals(result.width, result.height)
        assertEquals(red, result.getPixel(c, c))
        assertEquals(blue, result.getPixel(c + 27, c))
        assertEquals(blue, result.getPixel(c, c - 29))
        assertNotEquals(blue, result.getPixel(1, 1))
    }
}
