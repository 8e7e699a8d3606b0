/*
 * Robolectric tests that drive the DIY wallpaper editor through its Compose semantics tree and
 * check the pixels of the stroked result. openDiy builds the editor inside a NavHost and fills the
 * shared fields nav, root and diy, so it must run before strokeIt, texts or tapAll. strokeIt moves
 * from the editor to the stroke page, waits for the stroke layer to be drawn and returns with
 * Done. Each test then checks that the red disc has gained a white ring, first on a sticker and
 * then on a photo layer. setUp and tearDown start and stop the stub server around every test.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.dalsaren.worldroid.ui.diy.vm.DiyWallPaperViewModel
import com.dalsaren.worldroid.utils.network.BaseUrls
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import stubs.StubServer

/**
 * Native graphics mode makes Bitmap and Canvas draw real pixels, which the getPixel checks below
 * depend on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiyStrokeScreenTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var server: StubServer
    private lateinit var nav: NavHostController
    /**
     * The hex literal is too large for an Int, so it is a Long, and toInt wraps it to the negative
     * Int that Bitmap.getPixel returns for the same colour.
     */
    private val red = 0xFFD02020.toInt()

    @Before
    fun setUp() {
        server = StubServer.startForApp()
        AppContextHolder.application = RuntimeEnvironment.getApplication()
    }

    @After
    fun tearDown() {
        server.stop()
        // Clears this system property so that it does not carry over into later tests in the same
        // JVM.
        System.clearProperty(BaseUrls.PROPERTY)
    }

    /** A sticker picture: a red disc of radius 25 on transparent. */
    private fun stickerPicture(): File {
        val picture = folder.newFile("sticker.png")
        picture.outputStream().use {
            // The 100x100 bitmap holds a centred disc of radius 25, which leaves a 25-pixel
            // transparent margin where a stroke can be drawn.
            Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply {
                Canvas(this).drawCircle(50f, 50f, 25f, Paint().apply { color = red })
            }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return picture
    }

    private lateinit var root: ViewRootForTest
    private lateinit var diy: DiyWallPaperViewModel

    /** The DIY editor on a yellow background, in a NavHost with the stroke page (RouteContentLambda 21) and where a save goes. */
    private fun openDiy() {
        awaitWithMainLooper { GeniusModulesJob().invoke(this) }
        // TemporaryFolder deletes this pack folder and the sticker file after each test.
        val pack = folder.newFolder("diy_9")
        File(pack, "background.png").outputStream().use {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.YELLOW) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val args = Analytics(9L, pack.path, null, false, false, 0, ResourceLockType.FREE, EntryType.ENTER_WALL, null, null)
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        activity.setContent {
            nav = rememberNavController()
            // The cast cannot be checked at runtime because the function type is generic, so a
            // mismatch would only fail when route is invoked.
            @Suppress("UNCHECKED_CAST")
            val route = RouteContentLambda(nav, 21) as (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit
            NavHost(nav, "diy") {
                composable("diy") { DiyScreen(nav, args) }
                // route is called as a plain function, so this line passes the current composer
                // and a 0 argument to it directly.
                composable("diy_stroke/{data}") { entry -> route(this, entry, currentComposer, 0) }
                composable("save_complete/{data}") {}
            }
        }
        // The content view's first child is the ComposeView, and that view's first child is the
        // root that implements ViewRootForTest.
        root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        // nav is assigned inside the composition, so isInitialized is checked first to avoid an
        // uninitialized-property exception on the early idle passes.
        idleMainUntil { ::nav.isInitialized && nav.currentBackStackEntry != null }
        diy = ViewModelProvider(nav.currentBackStackEntry!!)[DiyWallPaperViewModel::class.java]
        // The "Text" label appearing shows that the loaded editor UI has been composed.
        idleMainUntil { !diy.uiState.value.isLoading && "Text" in texts(root) }
    }

    /** Taps Stroke, waits on the stroke page for the catalog's Solid stroke to be drawn, then Done. */
    private fun strokeIt(onPage: (StrokeStyleViewModel) -> Unit = {}) {
        // The sticker bar's Stroke and the open panel's.
        idleMainUntil { texts(root).count { it == "Stroke" } >= 2 }
        tapAll(root, "Stroke")
        // Stepping the clock 50 ms at a time moves the navigation transition along; once "Text" is
        // gone, the editor page is no longer composed.
        idleMainUntil(clockStepMs = 50) { nav.currentBackStackEntry?.destination?.route == "diy_stroke/{data}" && "Width" in texts(root) && "Text" !in texts(root) }
        val stroke = ViewModelProvider(nav.currentBackStackEntry!!)[StrokeStyleViewModel::class.java]
        // Tapping Done before the stroke layer exists would return without a drawn stroke.
        idleMainUntil(clockStepMs = 50) { stroke.editor.value.strokeLayerBitmap != null }
        onPage(stroke)
        tapAll(root, "Done")
        idleMainUntil(clockStepMs = 50) { nav.currentBackStackEntry?.destination?.route == "diy" }
    }

    /** A white ring round the red disc. */
    private fun assertStroked(stroked: Bitmap) {
        val c = stroked.width / 2
        assertEquals(red, stroked.getPixel(c, c))
        // For a 100-pixel-wide bitmap, c is 50 and this checks x = 77, which is two pixels outside
        // the disc's edge at 75.
        assertEquals(android.graphics.Color.WHITE, stroked.getPixel(c + 27, c))
    }

    @Test
    fun theDiyEditorsStrokeToolStrokesTheSelectedSticker() {
        openDiy()
        diy.addSticker(stickerPicture().path)
        strokeIt()
        // The stroke is applied asynchronously after the return to the editor, so this waits for
        // the saved stroke state.
        idleMainUntil { diy.stickersFlow.value.single().strokeSavedState != null }

        val sticker = diy.stickersFlow.value.single()
        // The catalog's "Solid" entry corresponds to StrokeStyle.Line, as the photo test's wait
        // also shows.
        assertEquals(StrokeStyle.Line, sticker.strokeSavedState!!.selectedStyle)
        assertStroked(sticker.bitmap!!)

        // The saved wallpaper shows the stroked sticker: a white ring round the red disc on the yellow background.
        tapAll(root, "Save")
        idleMainUntil { nav.currentBackStackEntry?.destination?.route == "save_complete/{data}" }
        val saved = decodeImageFile(diy.session.savedFile!!.path)!!
        // This collects every pixel of the saved image inside the sticker's offset and size, with
        // the bounds truncated to whole pixels.
        val box = (sticker.offset.x.toInt() until (sticker.offset.x + sticker.width).toInt()).flatMap { x ->
            (sticker.offset.y.toInt() until (sticker.offset.y + sticker.height).toInt()).map { y -> saved.getPixel(x, y) }
        }
        assertTrue(box.any { it == android.graphics.Color.WHITE })
        assertTrue(box.any { it == red })
    }

    @Test
    fun thePhotoPanelsStrokeStrokesTheSelectedPhotoLayer() {
        openDiy()
        val picture = stickerPicture()
        diy.placePhoto(decodeImageFile(picture.path)!!, picture.path)
        // Selecting the Photo panel makes the Stroke tap act on the placed photo layer instead of
        // on a sticker.
        diy.onPanelSelected(EditorPanel.Photo)
        strokeIt { stroke -> // the style list's taps (StrokeStyleTap): Double, then Solid again
            tapAll(root, "Double")
            idleMainUntil(clockStepMs = 50) { stroke.editor.value.selectedStyle == StrokeStyle.Double }
            tapAll(root, "Solid")
            // Switching away and back confirms that re-selecting Solid redraws the stroke layer.
            idleMainUntil(clockStepMs = 50) { stroke.editor.value.run { selectedStyle == StrokeStyle.Line && strokeLayerBitmap != null } }
        }
        idleMainUntil { diy.viewStatesFlow.value.single().value.strokeSavedState != null }

        assertStroked(diy.viewStatesFlow.value.single().value.bitmap!!)
        // Stroking the photo must not have created a sticker.
        assertEquals(0, diy.stickersFlow.value.size)
    }

    /**
     * The unmerged tree keeps each label as its own node, so both "Stroke" labels are counted
     * separately.
     */
    private fun texts(root: ViewRootForTest): List<String> = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        .flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    /** Clicks every button showing [label] (the editor's sticker bar and panel both show Stroke; one acts on the selection). */
    private fun tapAll(root: ViewRootForTest, label: String) {
        // The merged tree gives each clickable node its children's text; the click action is
        // invoked directly, and `!!` throws if that action is null.
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .filter { n -> n.config.contains(SemanticsActions.OnClick) && n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == label } }
            .forEach { it.config[SemanticsActions.OnClick].action!!.invoke() }
    }
}
