/*
 * Checks the control-theme preview route. A theme with a control pack and a wallpaper must show
 * its name and a Try it button, and tapping the button must navigate to the install route. The
 * install route is registered with a {data} argument but draws nothing. The test decodes that
 * argument with Gson into ControlThemeInstallScreenParams and checks the theme, pack and wallpaper
 * ids it carries. The navigator is captured inside setContent and used only after the main looper
 * has been idled.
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
import com.dalsaren.worldroid.ui.ctm.install.ControlThemeInstallScreenParams
import com.dalsaren.worldroid.ui.ctm.preview.ControlThemePreviewScreenParams
import com.dalsaren.worldroid.utils.network.BaseUrls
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

/** The control_theme_preview route's screen (ThemePreviewKt.ThemePreviewScreen) in a NavHost. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ControlThemePreviewScreenTest {
    private lateinit var server: StubServer
    private lateinit var navigator: NavHostController

    @Before
    fun setUp() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        server = StubServer.startForApp()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(BaseUrls.PROPERTY)
    }

    /**
     * Unlike the other tests' helper, this one also takes the remark, set below to controlpack or
     * phonewallpaper for the two resources.
     */
    private fun resource(id: Long, remark: String, url: String) =
        GeniusResp.GeniusRespItem.BasicModule.Resource(emptyList(), id, null, "r$id", false, remark, 0, null, url, emptyList())

    @Test
    fun aControlThemeShowsAndItsUseDownloadsItsPackAndOpensTheInstall() {
        val pack = resource(6001, "controlpack", "https://cdn.app.example/catalog/ctm/6001.zip")
        val wallpaper = resource(6002, "phonewallpaper", "https://cdn.app.example/catalog/wall/9001.png")
        // The theme lists both resource ids, 6001 and 6002, and the params then supply both
        // resources.
        val theme = ThemeContent(60, null, "Glass", listOf(6001, 6002), null, null, false, 0, null, null, null, emptyList(), null, null, null)
        val params = ControlThemePreviewScreenParams(theme, listOf(pack, wallpaper))

        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        activity.setContent {
            val nav = rememberNavController()
            navigator = nav
            NavHost(nav, startDestination = "control_theme_preview") {
                composable("control_theme_preview") { ThemePreviewKt.ThemePreviewScreen(nav, params, currentComposer, 0) }
                // Registered only as a navigation target; the test inspects the back stack entry's
                // argument, not anything drawn.
                composable("control_theme_install/{data}") {}
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        // Merged nodes are used so that a button's text sits on the clickable node itself.
        fun nodes() = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        fun SemanticsNode.texts() = config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text }

        // The theme name appears once the screen has loaded, so this wait comes before the button
        // check.
        idleMainUntil { nodes().any { "Glass" in it.texts() } }
        assertTrue(nodes().any { "Try it" in it.texts() })

        // The tap downloads before it navigates, so the route change is polled for rather than
        // expected after a single idle.
        nodes().first { "Try it" in it.texts() && it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        idleMainUntil { navigator.currentDestination?.route == "control_theme_install/{data}" }
        // The data argument carries the install params as JSON; decoding it shows exactly what the
        // preview passed on.
        val install = Gson().fromJson(navigator.currentBackStackEntry!!.arguments!!.getString("data"), ControlThemeInstallScreenParams::class.java)
        // The three ids show the theme, and each resource in its own role, reached the install
        // route.
        assertEquals(60L, install.themeContent.id)
        assertEquals(6001L, install.controlPack.id)
        assertEquals(6002L, install.wallpaper.id)
    }
}
