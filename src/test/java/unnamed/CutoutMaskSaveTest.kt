/*
 * Checks that saving a painted mask writes both the mask and the cut picture and returns to
 * cutout_enter with their paths. The NavHost holds two empty routes, and the test navigates to
 * cutout_operation itself. The 200 by 200 blue picture is shared through
 * WidgetRenderUtils.sourceBitmap, which tearDown clears. A MaskPaintView laid out at 100 by 100
 * gets a red stroke across its middle. CutoutMaskSave then runs with the view, a saving flag, a
 * view model and the controller.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CutoutMaskSaveTest {
    @After
    fun tearDown() {
        // Clears the shared bitmap so a later test does not see this picture.
        WidgetRenderUtils.sourceBitmap = null
    }

    @Test
    fun theSavedMaskCutsThePictureAndBothGoBackToCutoutEnter() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, "cutout_enter") {
                composable("cutout_enter") {}
                composable("cutout_operation") {}
            }
        }
        idleMainUntil { nav.currentBackStackEntry != null }
        nav.navigate("cutout_operation")
        val picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        WidgetRenderUtils.sourceBitmap = picture
        // The editor shows the picture at half size; a brush stroke across its middle is the mask.
        val view = MaskPaintView(activity, null)
        // Laid out by hand, because the view is never attached; the touch coordinates below are in
        // this 100 by 100 space.
        view.layout(0, 0, 100, 100)
        view.setImages(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888), picture, 100, 100)
        view.setEditEnable(true)
        view.setPenColor(Color.RED)
        view.setPaintSize(20f)
        // Every event shares one down time, so together they form a single gesture.
        val down = SystemClock.uptimeMillis()
        // The stroke runs from x 5 to x 95 at y 50 in view units, which at half scale is row 100
        // of the picture.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5f, 50f, 0))
        for (x in listOf(30f, 60f, 95f)) view.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, x, 50f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, 95f, 50f, 0))
        // Starts true; the save must set it to false when it is done.
        val saving = mutableStateOf<Any?>(true)

        CutoutMaskSave(view, saving, CutoutViewModel(), nav).invoke()
        idleMainUntil { nav.currentBackStackEntry?.destination?.route == "cutout_enter" }

        assertEquals(false, saving.value)
        val enter = nav.currentBackStackEntry!!.savedStateHandle
        val mask = decodeImageFile(enter.get<String>("cutout_temp_mask_path"))!!
        // The mask has the picture's 200 px size, not the view's 100.
        assertEquals(200, mask.width)
        // Picture point (100,100) is view point (50,50), on the stroke, so it is opaque. Point
        // (100,20) is 80 picture rows above the stroke's centre, well outside a size-20 brush, so
        // it is clear.
        assertEquals(255, Color.alpha(mask.getPixel(100, 100)))
        assertEquals(0, Color.alpha(mask.getPixel(100, 20)))
        val cutout = decodeImageFile(enter.get<String>("cutout_temp_bitmap_path"))!!
        // The cut picture keeps the blue source pixel where the mask is opaque and is transparent
        // where the mask is clear.
        assertEquals(Color.BLUE, cutout.getPixel(100, 100))
        assertEquals(0, Color.alpha(cutout.getPixel(100, 20)))
    }
}
