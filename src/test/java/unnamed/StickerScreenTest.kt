/*
 * Drives StickerScreen inside a Compose NavHost on HiltTestActivity. The catalog is written
 * straight into the remote config data store before the screen starts. The helpers show, nodes,
 * described and tap find semantics nodes by content description and fire their click actions
 * directly, idling the main looper after each step. The tests cover dragging and deleting a placed
 * sticker, the paywall for a paid sticker, a sticker that waits for a reward ad, and switching
 * modules with the tabs. tearDown resets the shared billing, pending-widget and ad-style
 * singletons and destroys the activity before stopping the server.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.dalsaren.worldroid.billing.BillingState
import com.dalsaren.worldroid.widget.entity.widget.WidgetModel
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.StubServer
import com.dalsaren.worldroid.utils.network.BaseUrls
import com.dalsaren.worldroid.utils.network.bean.ads.AdStyle

@RunWith(RobolectricTestRunner::class)
class StickerScreenTest {
    private lateinit var server: StubServer
    /**
     * Kept so tearDown can destroy the activity. It stays null if show never ran, and then the ?.
     * chain skips teardown.
     */
    private var controller: org.robolectric.android.controller.ActivityController<HiltTestActivity>? = null

    @Before
    fun setUp() {
        server = StubServer.startForApp()
    }

    @After
    fun tearDown() {
        // Singletons shared by all tests, restored before the next test sets its own values.
        BillingManager.initState.value = BillingState.Init
        PendingWidgetHolder.pendingWidget = null
        AdStyleManager.currentAdStyle = null
        // The screen goes, and its last frames are drawn, before the next test's screen starts
        controller?.pause()?.stop()?.destroy()
        // Advancing the paused main looper by one second runs the delayed tasks the destroyed
        // screen had posted, so they do not run during the next test.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        server.stop()
        // Cleared after stopping the server so no later test uses its address.
        System.clearProperty(BaseUrls.PROPERTY)
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun aPlacedStickerIsMovedByADragOnTheCanvasAndRemovedByItsDeleteHandle() {
        val url = "https://cdn.app.example/catalog/img/5001.png"
        BillingManager.initState.value = BillingState.InSubscribe
        // The pending widget must be set before the screen is shown.
        PendingWidgetHolder.pendingWidget = WidgetModel("w", WidgetSizeType.small, WidgetType.unknown, models = emptyList())
        // A free sticker whose thumbnail is a local file URI, so its tile picture can load without
        // the network.
        val (root, navigator) = show("""{"id":13,"name":"Sun","channels":[],"pay":false,"remark":"","superscript":0,"thumbnail":"${picture()}","url":"$url","user_group":[]}""")
        // ViewModelProvider over the current back stack entry returns the StickerViewModel stored
        // in that entry, creating one if none exists.
        val viewModel = ViewModelProvider(navigator.currentBackStackEntry!!)[StickerViewModel::class.java]
        // The tile's lock resolved: a subscriber's sticker shows no lock
        idleMainUntil { nodes(root).any { it.described("Sun") } && nodes(root).none { it.described("subscribe") } }
        tap(root, "Sun")
        // Waits until the sticker is in the element list and its delete handle is on screen.
        idleMainUntil { viewModel.elementList.value.isNotEmpty() && nodes(root).any { it.described("delete") } }
        // single() fails the test if the tap added more than one element.
        val before = viewModel.elementList.value.single()
        // A drag from the sticker's middle (its box starts where its delete handle is)
        val corner = nodes(root).first { it.described("delete") }.boundsInRoot.topLeft
        // Aims at the sticker's middle: for a width of 100 this is corner.x + 50, and the height
        // works the same way.
        val x = corner.x + before.width / 2
        val y = corner.y + before.height / 2
        val view = root as android.view.View
        // Used as the down time of every event, so the events form one gesture.
        val start = android.os.SystemClock.uptimeMillis()
        // Sends a DOWN at offset 0, then MOVEs to 10, 30 and 60 px along both axes, 16 ms apart.
        // Idling after each event lets Compose handle it before the next one arrives.
        listOf(0f, 10f, 30f, 60f).forEachIndexed { step, by ->
            val action = if (step == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16L, action, x + by, y + by, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Lifts the finger at the last move's point, 80 ms after the down, to end the drag.
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 80L, MotionEvent.ACTION_UP, x + 60f, y + 60f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        val moved = viewModel.elementList.value.single()
        // A drag down and to the right must increase both offsets.
        assertTrue(moved.offsetX > before.offsetX && moved.offsetY > before.offsetY)

        tap(root, "delete")
        // Tapping the handle removes the only element, so the list is empty.
        assertTrue(viewModel.elementList.value.isEmpty())
        // -1 means no element is selected any more.
        assertEquals(-1, viewModel.selectedIndex.value)
    }

    @Test
    fun aPaidStickerOpensThePaywallForAnUnpaidUser() {
        BillingManager.initState.value = BillingState.NoSubscribe
        // pay is true, and the thumbnail and url are just the placeholder strings "t" and "u".
        val (root, navigator) = show("""{"id":11,"name":"Crown","channels":[],"pay":true,"remark":"","superscript":0,"thumbnail":"t","url":"u","user_group":[]}""")
        idleMainUntil { nodes(root).any { it.described("Crown") } }
        // The locked tile carries both its name and "subscribe" in its content descriptions.
        assertTrue(nodes(root).any { it.described("Crown") && it.described("subscribe") })
        tap(root, "Crown")

        idleMainUntil { navigator.currentDestination?.route == "subscribe/{data}" }
        val request = Gson().fromJson(navigator.currentBackStackEntry!!.arguments!!.getString("data"), FirstNotStartRequest::class.java)
        // The request carries the sticker's id 11 as the string "11".
        assertEquals("11", request.resourceId)
        assertEquals("diy_sticker", request.source)
        assertTrue(request.productIds.contains("com.dalsaren.worldroid.yearly"))
    }

    @Test
    fun anAdStickerWaitsForItsRewardAdUnlessTheUserSubscribed() {
        val url = "https://cdn.app.example/catalog/img/5002.png"
        BillingManager.initState.value = BillingState.NoSubscribe
        // A reward ad may be shown today, so the ad lock holds
        AdStyleManager.currentAdStyle = AdStyle(rewardads_maxnum = "3")
        // superscript 3 on this resource; the tile must then carry the "ad" description.
        val (root, navigator) = show("""{"id":12,"name":"Moon","channels":[],"pay":false,"remark":"","superscript":3,"thumbnail":"${picture()}","url":"$url","user_group":[]}""")
        val viewModel = ViewModelProvider(navigator.currentBackStackEntry!!)[StickerViewModel::class.java]
        idleMainUntil { nodes(root).any { it.described("Moon") && it.described("ad") } }
        // Unpaid: the reward ad (the stand-in has none) ends without a reward, so nothing is added
        tap(root, "Moon")
        // idleMainUntil is expected to fail within its 1 s timeout; success would mean a sticker
        // had been added without a reward.
        assertTrue(runCatching { idleMainUntil(timeoutMs = 1_000) { viewModel.elementList.value.isNotEmpty() } }.isFailure)
        // The tapped resource's id, 12, is still held while the model waits.
        assertEquals(12L, viewModel.lastTouchTime)
        assertEquals("The ad was not watched to the end", ShadowToast.getTextOfLatestToast()) // RewardResultAction
        // Subscribed: the sticker the user tapped is taken without another tap
        BillingManager.initState.value = BillingState.InSubscribe
        // No second tap happens here; only the billing state changed before the sticker appears.
        idleMainUntil { viewModel.elementList.value.isNotEmpty() }
        assertTrue(viewModel.elementList.value.single().originalPath!!.endsWith(".png"))
        // Once the held sticker has been taken, lastTouchTime returns to -1.
        assertEquals(-1L, viewModel.lastTouchTime)
    }

    @Test
    fun aModuleTabTurnsTheStickerPanelToThatModule() {
        BillingManager.initState.value = BillingState.InSubscribe
        val moon = """{"id":14,"name":"Moon","channels":[],"pay":false,"remark":"","superscript":0,"thumbnail":"${picture()}","url":"u","user_group":[]}"""
        // The second argument starts with a comma because show appends it right after the first
        // module in the basic_modules array. This gives a second module, "Space", holding Moon.
        val (root, _) = show("""{"id":13,"name":"Sun","channels":[],"pay":false,"remark":"","superscript":0,"thumbnail":"${picture()}","url":"u","user_group":[]}""",
            """,{"id":2,"name":"Space","channels":[],"user_group":[],"resources":[$moon]}""")
        // Finds nodes by their visible Text rather than by content description, since the tabs are
        // matched by their labels.
        fun named(name: String) = nodes(root).filter { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == name } }
        // Among the nodes with that text, the first one whose Role is Tab; this throws if there is
        // none.
        fun tab(name: String) = named(name).first { it.config.getOrElseNullable(SemanticsProperties.Role) { null } == Role.Tab }
        // The tab's Selected value, or null when the node does not set one.
        fun selected(name: String) = tab(name).config.getOrElseNullable(SemanticsProperties.Selected) { null }
        idleMainUntil { nodes(root).any { it.described("Sun") } && named("Space").isNotEmpty() }
        // The first module, "Cute", starts as the selected tab.
        assertEquals(true, selected("Cute"))
        assertEquals(false, selected("Space"))

        // Invokes the tab's OnClick action directly instead of sending touch events.
        tab("Space").config[SemanticsActions.OnClick].action!!.invoke()
        // Steps the clock 16 ms at a time until Moon's tile shows and "Space" reports itself as
        // selected.
        idleMainUntil(clockStepMs = 16) { nodes(root).any { it.described("Moon") } && selected("Space") == true }
        assertEquals(false, selected("Cute"))
    }

    /** A thumbnail on the device (the tiles' pictures load at once). */
    private fun picture(): String {
        // Writes an 8x8 PNG into filesDir, replacing the file left by any earlier call.
        val file = File(RuntimeEnvironment.getApplication().filesDir, "thumbnail.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        return Uri.fromFile(file).toString()
    }

    /** The sticker screen over a catalog whose sticker module holds this one resource (and any more modules). */
    private fun show(resource: String, moreModules: String = ""): Pair<ViewRootForTest, NavHostController> {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.application = app
        runBlocking {
            // Stores one catalog item, id 421, whose first module is "Cute" (id 1) holding the
            // given resource, followed by any extra modules.
            DataStores.remoteConfigStore(app).edit {
                it[DataStores.RESOURCES_KEY] = """[{"id":421,"name":"s","superscript":0,"basic_modules":[{"id":1,"name":"Cute","channels":[],"user_group":[],"resources":[$resource]}$moreModules]}]"""
            }
        }
        // Kept in the field so tearDown can take this activity down.
        controller = Robolectric.buildActivity(HiltTestActivity::class.java).setup()
        val activity = controller!!.get()
        lateinit var navigator: NavHostController
        activity.setContent {
            navigator = rememberNavController()
            NavHost(navigator, "widget_add_sticker") {
                composable("widget_add_sticker") { StickerScreen.show(navigator) }
                composable("subscribe/{data}") {}
            }
        }
        // The ComposeView's first child is the root used for semantics queries and layout.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        // Idles once so the first composition and its pending work finish before the test reads
        // nodes.
        shadowOf(Looper.getMainLooper()).idle()
        return root to navigator
    }

    private fun tap(root: ViewRootForTest, description: String) {
        // Takes the first node with that description that also has a click action; first throws if
        // no such node exists.
        nodes(root).first { it.described(description) && it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun nodes(root: ViewRootForTest): List<SemanticsNode> {
        // Measures and lays out first, so the semantics tree reflects the latest state.
        root.measureAndLayoutForTest()
        // The merged tree, where a tile's descriptions such as its name, "subscribe" and "ad"
        // appear together on one node.
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    /**
     * An exact match against one of the node's content descriptions; a node without any
     * descriptions never matches.
     */
    private fun SemanticsNode.described(text: String) = config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }.contains(text)
}
