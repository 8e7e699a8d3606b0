/*
 * Runs the cut-out flow end to end under Robolectric. Each test mounts the cut-out routes in a
 * NavHost on a test activity and opens the enter screen on a generated 24×16 picture: white, with
 * a blue 8×8 square at columns 8–15 and rows 4–11. It then taps through the screens by their
 * semantics. Paid runs reach the operation screen and return to the start entry, whose saved state
 * handle carries the sticker type and cut-out image path. The hand-painting tests paint on the
 * mask view with synthetic touches, and the unpaid test stops at a dialog. Setup starts the shared
 * server and reports internet access, and teardown resets the billing state and cached cut-out
 * bitmap.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.StubServer

/**
 * Native graphics mode gives bitmaps real pixels. The getPixel checks on the returned cut-out
 * depend on that.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CutoutScreenTest {
    /**
     * Holds each test's generated picture. JUnit deletes it after the test, so every test writes
     * its own file.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Because the server is a lazy companion value, it starts during the first test's setUp and
     * every later test in the class reuses it.
     */
    companion object {
        /** One stub server for the class's tests: the app's clients keep the base URL they are first built with. */
        private val server: StubServer by lazy { StubServer.startForApp() }
    }

    @Before
    fun setUp() {
        // Calling url() forces the lazy server to start here, before any screen runs.
        server.url()
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        // Adds the INTERNET capability to the active network, so code that checks the active
        // network's capabilities sees the device as online.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @After
    fun tearDown() {
        // The paid tests set the billing state to InSubscribe. Resetting it here keeps a later
        // test from inheriting a paid user.
        BillingManager.initState.value = SubscriptionState.Init
        // The unpaid test asserts that this cached bitmap is null, so a bitmap left behind by an
        // earlier cut-out has to be cleared.
        WidgetRenderUtils.cutoutBitmap = null
    }

    /**
     * These three fields are set only by enter(). A test must call enter() directly or through
     * paintByHand() before it uses them.
     */
    private lateinit var nav: NavHostController
    private lateinit var root: ViewRootForTest
    private lateinit var activity: HiltTestActivity

    /** Opens cutout_enter through its route (RouteContentLambda 19) on a picture, from a start entry. */
    private fun enter(): File {
        // TemporaryFolder.newFile throws if the file already exists, so enter() can run only once
        // per test.
        val picture = folder.newFile("sticker.png")
        picture.outputStream().use {
            Bitmap.createBitmap(24, 16, Bitmap.Config.ARGB_8888).apply {
                eraseColor(Color.WHITE)
                // With this square, pixel (1,1) is white background and pixel (12,8) lies inside
                // the blue square. The assertions check exactly these two pixels.
                for (x in 8 until 16) for (y in 4 until 12) setPixel(x, y, Color.BLUE)
            }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // The params reach the route through string interpolation in the navigate call. The first
        // test then checks that the resulting argument still contains the picture's path.
        val params = CutoutParams(picture.path, DiyElementType.DIY_STICKER, "7", "e1")
        // setup() runs the activity through create, start and resume before its content is set.
        activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        activity.setContent {
            nav = rememberNavController()
            @Suppress("UNCHECKED_CAST")
            val route = RouteContentLambda(nav, 19) as (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit
            @Suppress("UNCHECKED_CAST")
            val operation = RouteContentLambda(nav, 20) as (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit
            // The graph starts at the empty "start" destination, so Done must pop back to it. The
            // empty subscribe destination lets the unpaid test see the paywall navigation happen.
            NavHost(nav, "start") {
                composable("start") {}
                composable("cutout_enter/{data}") { entry -> route(this, entry, currentComposer, 0) }
                composable("cutout_operation/{data}") { entry -> operation(this, entry, currentComposer, 0) }
                composable("subscribe/{data}") {}
            }
        }
        // Waits until composition has created the controller and it has a graph. Navigating any
        // earlier would have no graph to resolve the route against.
        idleMainUntil { ::nav.isInitialized && nav.currentBackStackEntry != null }
        nav.navigate("cutout_enter/$params")
        // The content view's first child is the ComposeView from setContent, and that view's first
        // child is the compose root used for semantics queries.
        root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        // The "Auto cutout" label is the sign that the enter screen has composed.
        idleMainUntil { "Auto cutout" in texts(root) }
        return picture
    }

    @Test
    fun aPictureEnteredIsCutOutByTheServerAndHandedBackToTheScreenThatOpenedIt() {
        BillingManager.initState.value = SubscriptionState.InSubscribe // paid, set by the test only
        val picture = enter()

        // Starts the server cut-out.
        tap(root, "Auto cutout")
        // Steps the main looper task by task instead of idling it. The cut-out's endless progress
        // indicator would keep an idle from ever returning.
        stepMainUntil("cutout_operation") { nav.currentBackStackEntry?.destination?.route == "cutout_operation/{data}" }

        // The "data" argument of the operation screen's entry is expected to name the entered
        // picture.
        val data = nav.currentBackStackEntry!!.arguments!!.getString("data")!!
        assertTrue(data, data.contains(picture.path))
        // Done stays disabled until the cut-out is ready, so the test waits for it to become
        // enabled before tapping.
        idleMainUntil { enabled(root, "Done") }
        tap(root, "Done")
        idleMainUntil { nav.currentBackStackEntry?.destination?.route == "start" }

        // The result is handed back through the saved state handle of the entry that opened the
        // flow, here "start".
        val start = nav.currentBackStackEntry!!.savedStateHandle
        assertEquals(DiyElementType.DIY_STICKER, start.get<DiyElementType>("cutout_enter_type"))
        val cutout = decodeImageFile(start.get<String>("import_photo_url"))!!
        // Pixel (1,1) was white background, so the server cut-out has to have made it transparent.
        assertEquals(0, Color.alpha(cutout.getPixel(1, 1)))
        // Pixel (12,8) lies inside the blue square, which is the part the cut-out keeps.
        assertEquals(Color.BLUE, cutout.getPixel(12, 8))
    }

    @Test
    fun onTheServersCutOutTheBrushAddsWhatItPaintsAndTheEraserTakesAwayWhatItErases() {
        paintByHand()
        // Searches the whole decor view, because the mask editor is a classic View inside the
        // compose hierarchy.
        val canvas = maskView(activity.window.decorView)
        drag(canvas, 1, 6, 8) // the brush over the white left part
        tap(root, "Eraser")
        drag(canvas, 9, 14, 8) // the eraser across the blue square
        // The rightmost clickable on the title row is the finish icon. Its click action is invoked
        // directly.
        titleIcon(last = true).config[SemanticsActions.OnClick].action!!.invoke()
        idleMainUntil { enabled(root, "Done") }
        tap(root, "Done")
        idleMainUntil { nav.currentBackStackEntry?.destination?.route == "start" }

        val cutout = decodeImageFile(nav.currentBackStackEntry!!.savedStateHandle.get<String>("import_photo_url"))!!
        // Row 8, columns 1–6 were brushed over, so pixel (3,8) now appears as its original white.
        assertEquals(Color.WHITE, cutout.getPixel(3, 8)) // painted: now part of the cut-out
        // Pixel (3,2) is on row 2, which the brush never touched, so it stays cut away.
        assertEquals(0, Color.alpha(cutout.getPixel(3, 2))) // not painted: still cut away
        assertEquals(0, Color.alpha(cutout.getPixel(12, 8))) // erased
        // Pixel (12,5) is on row 5, which the eraser's row-8 stroke missed, so it stays blue.
        assertEquals(Color.BLUE, cutout.getPixel(12, 5))
    }

    /** A paid user's server cut-out on the cut-out editor, then its "Manual cutout": the mask editor by hand. */
    private fun paintByHand() {
        // Forces a paid user so that "Auto cutout" goes straight to the server without the
        // free-use dialog.
        BillingManager.initState.value = SubscriptionState.InSubscribe // paid, set by the test only
        enter()
        tap(root, "Auto cutout")
        // Waits for both the operation route and an enabled Done. "Manual cutout" is tapped only
        // once the server result is in place.
        stepMainUntil("cutout_operation") { nav.currentBackStackEntry?.destination?.route == "cutout_operation/{data}" && enabled(root, "Done") }

        tap(root, "Manual cutout")
        idleMainUntil { "Eraser" in texts(root) }
    }

    /**
     * Depth-first search for the first MaskPaintView. A leaf that does not match throws;
     * runCatching turns that into null so the search moves on. If nothing matches, the top-level
     * call throws.
     */
    private fun maskView(view: View): MaskPaintView = when (view) {
        is MaskPaintView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOf { runCatching { maskView(view.getChildAt(it)) }.getOrNull() }
        else -> error("no mask view")
    }

    /** A finger drawn along the picture's row [y] from column [x0] to [x1] (picture pixels, as the view fits it). */
    private fun drag(view: MaskPaintView, x0: Int, x1: Int, y: Int) {
        // Picture pixels are scaled by the drawn width over the picture's 24 columns. For example,
        // an imageWidth of 240 gives a scale of 10, so column 3 lands at x 35.
        val scale = view.imageWidth / 24f
        // Centres the picture vertically: its top is half the view's height minus half the image's
        // height. No horizontal offset is added, so column 0 is taken to start at x 0.
        val top = view.height / 2f - view.imageHeight / 2
        // All events share one down time and one event time, taken here.
        val time = SystemClock.uptimeMillis()
        // Adding 0.5 aims each event at the centre of a picture pixel rather than its corner.
        fun event(action: Int, x: Int) = MotionEvent.obtain(time, time, action, (x + 0.5f) * scale, top + (y + 0.5f) * scale, 0)
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x0))
        // The range is inclusive, so a drag from 1 to 6 moves across six columns.
        for (x in x0..x1) view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, x))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, x1))
        idleMainUntil { true }
    }

    @Test
    fun theCloseIconLeavesPaintingWithNothingPaintedAndAsksBeforeDroppingStrokes() {
        paintByHand()
        // Nothing has been painted yet, so closing leaves the mask editor at once, with no dialog.
        titleIcon(last = false).config[SemanticsActions.OnClick].action!!.invoke() // GuardedActionTask: nothing to lose
        // Leaving the editor is confirmed by the "Eraser" label disappearing and Done being
        // enabled again on the operation screen.
        idleMainUntil { "Eraser" !in texts(root) && enabled(root, "Done") }

        tap(root, "Manual cutout")
        idleMainUntil { "Eraser" in texts(root) }
        drag(maskView(activity.window.decorView), 1, 6, 8)
        titleIcon(last = false).config[SemanticsActions.OnClick].action!!.invoke() // a stroke to lose: the dialog asks
        // With a stroke painted, the close icon opens a dialog instead of leaving.
        idleMainUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The mask editor is still showing, so the strokes were not dropped.
        assertTrue("Eraser" in texts(root))
    }

    /** The editing panel's close (first) or finish (last) icon: the clickables left and right of its title, on the title's row. */
    private fun titleIcon(last: Boolean): SemanticsNode {
        // Forces a measure and layout so that boundsInRoot reflects the current frame.
        root.measureAndLayoutForTest()
        val nodes = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        // Finds the bounds of the node whose text is "Cutout", which is the panel's title.
        val title = nodes.first { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == "Cutout" } }.boundsInRoot
        // Keeps the clickable nodes whose vertical centre falls between the title's top and
        // bottom.
        val icons = nodes.filter { n -> n.config.contains(SemanticsActions.OnClick) && n.boundsInRoot.center.y in title.top..title.bottom }
        // Takes the rightmost or leftmost of these. If none were found, maxBy or minBy throws.
        return if (last) icons.maxBy { it.boundsInRoot.left } else icons.minBy { it.boundsInRoot.left }
    }

    /**
     * True when any merged node showing the label lacks the Disabled property. The node does not
     * need to be clickable.
     */
    private fun enabled(root: ViewRootForTest, label: String) = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        .any { n -> !n.config.contains(SemanticsProperties.Disabled) && n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == label } }

    @Test
    fun anUnpaidUsersCutoutWaitsForTheFreeUseDialogWhichOffersThePaywall() {
        // No billing state is set here, so the user is unpaid.
        enter()

        tap(root, "Auto cutout")
        // The dialog is a separate window, so it is found through Robolectric's latest dialog
        // rather than the activity's root.
        idleMainUntil { ShadowDialog.getLatestDialog() != null }
        // Searches the dialog's decor view for its own compose root.
        val dialog = composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)
        idleMainUntil { "Subscribe" in texts(dialog) }
        // While the dialog is up, the screen stays on cutout_enter and has produced no cut-out.
        assertEquals("cutout_enter/{data}", nav.currentBackStackEntry?.destination?.route)
        assertNull(WidgetRenderUtils.cutoutBitmap)

        tap(dialog, "Subscribe")
        // Subscribe navigates to the empty subscribe destination.
        idleMainUntil { nav.currentBackStackEntry?.destination?.route == "subscribe/{data}" }
    }

    /**
     * Same depth-first search as maskView, looking for a compose root: a leaf that does not match
     * throws, runCatching skips it, and the top-level call throws if nothing is found.
     */
    private fun composeRoot(view: View): ViewRootForTest = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOf { runCatching { composeRoot(view.getChildAt(it)) }.getOrNull() }
        else -> error("no compose view")
    }

    /**
     * Reads the unmerged tree, so each text node contributes its own string even when it sits
     * inside a merged button.
     */
    private fun texts(root: ViewRootForTest): List<String> = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        .flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    /** Clicks the button showing [label]. */
    private fun tap(root: ViewRootForTest, label: String) {
        // In the merged tree, a button's label folds into the clickable node. The first match is
        // clicked, nothing idles afterwards, and the call throws if no node matches.
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { n -> n.config.contains(SemanticsActions.OnClick) && n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == label } }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }
}
