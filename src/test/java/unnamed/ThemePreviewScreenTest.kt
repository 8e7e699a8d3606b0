/*
 * Robolectric tests that put the theme preview composable into a NavHost with empty target routes
 * and check where its buttons and back press lead. Each target route takes a {data} argument, and
 * the tests decode it as JSON with Gson to check which theme and resources were passed on. The
 * tests share process-wide singletons: the app-context holder, a StubServer, the BaseUrls system
 * property, BillingManager's subscription state and AdStyleManager's ad style. setUp sets the
 * first two, and tearDown resets all of them so one test's state never reaches the next. The last
 * test starts the real main activity instead and checks the drawn pixels of the preview page.
 */
package unnamed

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.dalsaren.worldroid.ui.subject.preview.ThemePreviewScreenParams
import com.dalsaren.worldroid.ui.subject.install.ThemeInstallScreenParams
import com.dalsaren.worldroid.ui.subject.resources.ThemeResourcesScreenParams
import com.dalsaren.worldroid.utils.network.BaseUrls
import com.dalsaren.worldroid.utils.network.bean.ads.AdStyle
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServer

/** The theme_preview route's screen (ThemePreviewUiKt.ThemePreviewScreen) in a NavHost. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ThemePreviewScreenTest {
    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server.
     */
    private lateinit var server: StubServer
    /**
     * Set from inside the composition each time the setContent lambda runs; the tests read its
     * current route and back-stack arguments after the looper has idled.
     */
    private lateinit var navigator: NavHostController

    @Before
    fun setUp() {
        // Robolectric's application is put into the app-wide holder before the server starts or
        // any screen is composed.
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        server = StubServer.startForApp()
    }

    @After
    fun tearDown() {
        server.stop()
        // A system property lives for the whole JVM, so it is cleared here to keep it from leaking
        // into later tests.
        System.clearProperty(BaseUrls.PROPERTY)
        // Undoes the second test's switch to InSubscribe.
        BillingManager.initState.value = SubscriptionState.Init
        // Undoes the first test's ad style.
        AdStyleManager.currentAdStyle = null
    }

    /**
     * The resource id 7201 matches the only id in the theme's resource list built by params.
     */
    private val wallpaper = GeniusResp.GeniusRespItem.BasicModule.Resource(emptyList(), 7201, null, "Pastel sky", false, "phonewallpaper", 0,
        "https://cdn.app.example/catalog/img/7001.png", "https://cdn.app.example/catalog/img/7001.png", emptyList())

    /**
     * Theme 7001 with one wallpaper; the pay flag decides whether an unpaid user's tap goes to the
     * paywall or on to the install.
     */
    private fun params(pay: Boolean) = ThemePreviewScreenParams(
        ThemeContent(7001, null, "Pastel", listOf(7201), null, null, pay, 0, null, null, null, emptyList(), null, null, null),
        listOf(wallpaper),
    )

    /**
     * Hosts the screen as the start route, with empty subscribe, install and resources routes so
     * navigation to them succeeds and their arguments can be read.
     */
    private fun show(params: ThemePreviewScreenParams): ViewRootForTest {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val nav = rememberNavController()
            navigator = nav
            NavHost(nav, startDestination = "theme_preview") {
                composable("theme_preview") { ThemePreviewUiKt.ThemePreviewScreen(nav, params, currentComposer, 0) }
                composable("subscribe/{data}") {}
                composable("theme_install/{data}") {}
                composable("theme_resources/{data}") {}
            }
        }
        // Runs the queued main-looper work so the first composition is done before the root is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // The content view's first child is the ComposeView, and that view's first child is the
        // Compose root that exposes semantics.
        return (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
    }

    /**
     * Merged semantics fold a button's inner Text into the button's own node, so tap can find one
     * node that has both the label and OnClick.
     */
    private fun nodes(root: ViewRootForTest) = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    private fun SemanticsNode.texts() = config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text }

    private fun tap(root: ViewRootForTest, label: String) {
        // Waits until the label is on screen. Then first() throws if no node with that label is
        // clickable.
        idleMainUntil { nodes(root).any { label in it.texts() } }
        nodes(root).first { label in it.texts() && it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        // Lets the click's navigation and recomposition run before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anUnpaidUserLeavingAThemeOpenedFromTheThemeTabMeetsItsInterstitialWhichFillsNoneAndGoesBack() {
        // AdStyleManager.isCpAllowed(EntryType.THEME) must be true for the exit interstitial to
        // run.
        AdStyleManager.currentAdStyle = AdStyle(themecp_switch = true) // the theme tab's cp is on today
        val started = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        started.get().setContent {
            val nav = rememberNavController()
            navigator = nav
            // The graph starts at home, so the back press from the preview has somewhere to return
            // to.
            NavHost(nav, startDestination = "home") {
                composable("home") {}
                composable("theme_preview") { ThemePreviewUiKt.ThemePreviewScreen(nav, params(pay = false).copy(entryInterstitialType = EntryType.THEME), currentComposer, 0) }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Called only after the first idle, because NavHost sets the controller's graph during
        // composition and navigate needs that graph.
        navigator.navigate("theme_preview")
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(AdStyleManager.isCpAllowed(EntryType.THEME))
        started.get().onBackPressedDispatcher.onBackPressed() // theme_cp: no ad fills, the preview goes back
        idleMainUntil { navigator.currentDestination?.route == "home" }
        // Tearing the activity down and then advancing the clock by a second lets the page's
        // remaining delayed work run before the next test starts.
        started.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    @Test
    fun aPayThemeSendsAnUnpaidUserToThePaywallAndASubscriberOnToItsInstall() {
        val root = show(params(pay = true))
        assertTrue(nodes(root).flatMap { it.texts() }.contains("Pastel"))

        tap(root, "Resources") // the top bar's resources page
        idleMainUntil { navigator.currentDestination?.route == "theme_resources/{data}" }
        // The resources route's argument is JSON; its wallpaper list holds the single resource
        // 7201.
        val resources = Gson().fromJson(navigator.currentBackStackEntry!!.arguments!!.getString("data"), ThemeResourcesScreenParams::class.java)
        assertEquals(listOf(7201L), resources.wallpaperList.map { it.id })
        // Returns to the preview so the next tap finds the preview's nodes again.
        navigator.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()

        tap(root, "Try for \$0")
        assertEquals("subscribe/{data}", navigator.currentDestination?.route)
        val paywall = navigator.currentBackStackEntry!!.arguments!!.getString("data")!!
        // The paywall's request carries the theme id as the string "7001".
        assertEquals("7001", Gson().fromJson(paywall, FirstNotStartRequest::class.java).resourceId)

        navigator.popBackStack()
        // With the state set to InSubscribe, the preview recomposes on the next idle, and tap then
        // waits for the "Try it" label.
        BillingManager.initState.value = SubscriptionState.InSubscribe
        shadowOf(Looper.getMainLooper()).idle()
        tap(root, "Try it")
        idleMainUntil { navigator.currentDestination?.route == "theme_install/{data}" }
        val install = Gson().fromJson(navigator.currentBackStackEntry!!.arguments!!.getString("data"), ThemeInstallScreenParams::class.java)
        assertEquals(7001L, install.themeContent.id)
        assertEquals(listOf(7201L), install.wallpaperList.map { it.id })
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun fromTheAppsStartAThemeTappedInTheThemesTabDrawsItsPreviewPage() {
        val app = RuntimeEnvironment.getApplication()
        // The launcher intent carries the start parameters as a JSON extra with the HOME start
        // type.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("main_start_params", "{\"appStartType\":\"HOME\"}")
        val started = Robolectric.buildActivity(com.dalsaren.worldroid.ui.MainActivity::class.java, launcher).setup()
        val decor = started.get().window.decorView
        val root = (started.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        // Advances the clock by 20 ms per round and lays out before each read, so lazily composed
        // items become visible to semantics.
        fun shows(text: String) = idleMainUntil(clockStepMs = 20) { root.measureAndLayoutForTest(); nodes(root).any { text in it.texts() } }
        // The tab label comes from the string resources, so it matches the text the app shows.
        val themes = app.getString(com.dalsaren.worldroid.R.string.home_tab_themes)
        shows(themes)
        tap(root, themes)
        shows("Pastel")
        tap(root, "Pastel")
        shows("Try it")
        // Drawn as StartCommand's screenshot draws the window: the page's colours become Compose Colors here.
        val frame = android.graphics.Bitmap.createBitmap(decor.width, decor.height, android.graphics.Bitmap.Config.ARGB_8888)
        // Each call redraws the whole window into the same bitmap and returns the pixel at its
        // centre.
        fun centre() = frame.also { decor.draw(android.graphics.Canvas(it)) }.getPixel(decor.width / 2, decor.height / 2)
        // The pager's middle card: the theme's first resource's picture, from the stubs/ server (catalog/img/5001.png, solid #E5D37E).
        idleMainUntil(clockStepMs = 20, failure = { "the preview's middle shows #%08X".format(centre()) }) { centre() == 0xFFE5D37E.toInt() }
        started.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }
}
