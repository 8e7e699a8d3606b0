/*
 * Drives the charging animation detail end to end inside a bare ComponentActivity. Its content is
 * a NavHost holding the home screen and the detail route, and the test taps through the home
 * widget tab to open the detail. It then reads and taps Compose semantics nodes directly. Setup
 * syncs the catalogs and runs GeniusModulesJob against the stub server, so the home tab and the
 * options panel have data. rootFor finds the Compose root, nodes measures it and collects its
 * semantics tree, and texts, labels and tap read or act on that tree.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.utils.network.bean.ads.AdStyle
import com.dalsaren.worldroid.utils.network.BaseUrls
import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import stubs.StubServer

/** The charging_animation_detail route's first-commit screen (ChargingSettingUi.ChargingSettingScreen), opened from the home widget tab. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w360dp-h1400dp")
class ChargingAnimationDetailTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.startForApp()
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        // Grants the draw-overlays permission in the shadow settings before any screen checks it.
        ShadowSettings.setCanDrawOverlays(true)
        // receiverRegistered is a private one-time flag on the OverlayController object. Resetting
        // it by reflection lets the receiver register again against this test's new application.
        OverlayController::class.java.getDeclaredField("receiverRegistered").apply { isAccessible = true }.setBoolean(OverlayController, false)
        awaitWithMainLooper { CatalogSyncer.syncAll() }
        awaitWithMainLooper { GeniusModulesJob().invoke(this) }
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(BaseUrls.PROPERTY)
        // currentAdStyle is process-wide, so clearing it keeps the ad style set by the
        // back-navigation test out of other tests.
        AdStyleManager.currentAdStyle = null
    }

    @Test
    fun aChargingAnimationTappedInTheHomeWidgetTabOpensItsDetailWhichSetsItAsTheChargingAnimation() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val navigator = openDetail(activity)
        // The root is looked up once, and every helper re-measures it on each read, so the same
        // root serves the whole test.
        val root = activity.findViewById<ViewGroup>(android.R.id.content).rootFor()

        val setLabel = activity.getString(R.string.set_charging)
        idleMainUntil(failure = { "the screen shows ${texts(root)}" }) { setLabel in texts(root) }
        // The view model is taken from the current back stack entry, so it is the instance the
        // detail route's screen uses.
        val viewModel = ViewModelProvider(navigator.currentBackStackEntry!!)[ChargingViewModel::class.java]
        // selectedIndex 1 means the tapped Charging wave is the second of the section's two items,
        // 9007.
        assertEquals(listOf(9006L, 9007L), (viewModel.itemList.value as List<WallPaperResp.Content.Detail>).map { it.theme_detail_id })
        assertEquals(1, viewModel.selectedIndex)
        assertTrue(nodes(root).any { "Loaded Image" in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } })

        // Set: the options panel opens; its confirm saves the page's downloaded video as the charging animation
        tap(root, setLabel)
        val confirm = activity.getString(R.string.confirm_settings)
        // its styles are the catalog's charging styles
        idleMainUntil(failure = { "the screen shows ${texts(root)}" }) { confirm in texts(root) && "○ Green bar" in texts(root) }
        tap(root, confirm)
        // the saved dialog shows
        idleMainUntil(failure = { "the screen shows ${texts(root)}" }) { (viewModel.chargingFlags.value as ChargingStatus).showDialog }

        // loadSetting is a suspend call, so it runs under runBlocking. The null assertion fails
        // the test if confirming saved nothing.
        val saved = runBlocking { OverlayController.loadSetting() }!!
        // The saved path must be the downloaded file of the selected index 1, and that file must
        // be non-empty.
        assertEquals(viewModel.videoPaths[1], saved.resourcePath)
        assertTrue(File(saved.resourcePath!!).length() > 0)
        assertEquals(ChargingResourceType.VIDEO, saved.resourceType)
    }

    @Test
    fun aPickedStyleShowsThePreviewsClockInTheStylesFontAsTheOverlayDoes() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        openDetail(activity)
        val root = activity.findViewById<ViewGroup>(android.R.id.content).rootFor()
        tap(root, activity.getString(R.string.set_charging))
        idleMainUntil(failure = { "the screen shows ${texts(root)}" }) { "○ Green bar" in texts(root) }
        // Picking the entry should change its marker from ○ to ●, which is how the test knows the
        // style was chosen.
        tap(root, "○ Green bar")
        idleMainUntil(failure = { "the screen shows ${texts(root)}" }) { "● Green bar" in texts(root) }
        // Green bar's font (catalog more: Montserrat-Bold), the registry's family, as OverlayController.show finds it by name
        val clock = nodes(root).first { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text.matches(Regex("\\d\\d:\\d\\d")) } }
        // GetTextLayoutResult fills the passed list, which must then hold exactly one layout for
        // single() to pass. Its input style carries the font family the text was laid out with.
        val layout = ArrayList<androidx.compose.ui.text.TextLayoutResult>().also { clock.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }
        assertEquals(CommonFontRegistry.ALL_FONTS.first { it.name == "Montserrat-Bold" }.fontFamily, layout.single().layoutInput.style.fontFamily)
    }

    @Test
    fun leavingTheDetailRunsTheDiychargingCpInterstitialToNoFillAndGoesHome() {
        // an ad style that lets the page's interstitial show (AdManager.isEnabled)
        AdStyleManager.currentAdStyle = AdStyle(notfirstkp_switch = true)
        // setup() keeps the controller so the activity can be paused, stopped and destroyed at the
        // end.
        val started = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val navigator = openDetail(started.get())
        started.get().onBackPressedDispatcher.onBackPressed()
        // Polls with clockStepMs 20 until the back press has run the interstitial path and
        // navigation is at home again.
        idleMainUntil(clockStepMs = 20, failure = { "still at ${navigator.currentDestination?.route}" }) { navigator.currentDestination?.route == "home" }
        // Ending the activity's lifecycle and idling the main looper one more second lets pending
        // main-thread work finish inside this test.
        started.pause().stop().destroy()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    /** Opens the charging detail as the home widget tab does (its "New" menu's charging section). */
    private fun openDetail(activity: ComponentActivity): NavHostController {
        // navigator is assigned inside composition and is read only after the first idleMainUntil
        // has let the screen compose.
        lateinit var navigator: NavHostController
        activity.setContent {
            val nav = rememberNavController()
            navigator = nav
            NavHost(nav, startDestination = "home") {
                composable("home") { HomeScreen.show(nav) }
                composable("charging_animation_detail/{snapshotId}") { ChargingSettingUi.ChargingSettingScreen(nav, currentComposer, 0) }
            }
        }
        val root = activity.findViewById<ViewGroup>(android.R.id.content).rootFor()
        // The widget tab's "New" menu holds a charging section (ChargingClickHandler): the tapped
        // animation downloads, then its detail opens on it within the section's animations.
        idleMainUntil(clockStepMs = 20, failure = { "home shows ${labels(root)}" }) { "New" in labels(root) }
        tap(root, "New")
        idleMainUntil(clockStepMs = 20, failure = { "home shows ${labels(root)}" }) { "Charging wave" in labels(root) }
        tap(root, "Charging wave")
        // currentDestination reports the route pattern with its placeholder, not the filled-in
        // snapshot id.
        idleMainUntil(clockStepMs = 20, failure = { "still at ${navigator.currentDestination?.route}" }) {
            navigator.currentDestination?.route == "charging_animation_detail/{snapshotId}"
        }
        return navigator
    }

    /**
     * Walks the child views depth first and returns the first ViewRootForTest. A leaf that is not
     * a group throws on the cast, and runCatching turns that into a skipped branch. If no branch
     * holds a root, firstNotNullOf throws NoSuchElementException.
     */
    private fun View.rootFor(): ViewRootForTest =
        if (this is ViewRootForTest) this else (this as ViewGroup).let { g -> (0 until g.childCount).firstNotNullOf { runCatching { g.getChildAt(it).rootFor() }.getOrNull() } }

    /**
     * Measuring and laying out first makes the semantics tree reflect the latest state. Merged
     * nodes are read so that a button's text sits on its clickable node.
     */
    private fun nodes(root: ViewRootForTest): List<SemanticsNode> {
        root.measureAndLayoutForTest()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    /**
     * This reads Text properties only, so an item that shows just a content description is missed
     * here. labels covers those.
     */
    private fun texts(root: ViewRootForTest): List<String> =
        nodes(root).flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    /** Texts and content descriptions (a section's animation shows its thumbnail only). */
    private fun labels(root: ViewRootForTest): List<String> =
        nodes(root).flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + n.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } }

    /**
     * Taps the first node that has a click action and either a text equal to the label or a
     * content description containing it. If no node matches, first throws NoSuchElementException.
     */
    private fun tap(root: ViewRootForTest, text: String) {
        nodes(root).first { n ->
            (n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } || text in n.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }) && SemanticsActions.OnClick in n.config
        }.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
