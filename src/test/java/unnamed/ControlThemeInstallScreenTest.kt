package unnamed

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.dalsaren.worldroid.ui.ctm.install.ControlThemeInstallScreenParams
import com.dalsaren.worldroid.ui.ctm.service.ControlCenterAccessibilityService
import com.dalsaren.worldroid.utils.network.BaseUrls
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServer

/** control_theme_install's screen (RouteContentLambda 27) in a NavHost, over the route's model WallpaperViewModel. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ControlThemeInstallScreenTest {
    private lateinit var server: StubServer
    private lateinit var navigator: NavHostController
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.application = app
        server = StubServer.startForApp()
    }

    @After
    fun tearDown() {
        ControlCenterAccessibilityService.instance?.disable()
        server.stop()
        System.clearProperty(BaseUrls.PROPERTY)
    }

    private fun resource(id: Long, url: String) =
        GeniusResp.GeniusRespItem.BasicModule.Resource(emptyList(), id, null, "r$id", false, "", 0, null, url, emptyList())

    @Test
    fun theLoadedThemeIsInstalledIntoTheControlCentre() {
        val service = Robolectric.buildService(ControlCenterAccessibilityService::class.java).create().get()
        service.onServiceConnected()
        val theme = ThemeContent(60, null, "Glass", listOf(6001), null, null, false, null, null, null, null, emptyList(), null, null, null)
        val pack = resource(6001, "https://cdn.app.example/catalog/ctm/6001.zip")
        val wallpaper = resource(6002, "https://cdn.app.example/catalog/wall/9001.png")
        // The preview's use tap downloads both before it opens this route.
        runBlocking {
            WallpaperDownloads.download(pack.url!!)
            WallpaperDownloads.download(wallpaper.url!!)
        }
        val params = ControlThemeInstallScreenParams(theme, pack, wallpaper)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val nav = rememberNavController()
            navigator = nav
            NavHost(nav, startDestination = "control_theme_install") {
                composable("control_theme_install") { ControlThemeInstallScreen.show(nav, params) }
                composable("control_theme_install_complete") {}
            }
        }
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        idleMainUntil { root.measureAndLayoutForTest(); texts(root).contains("3 controls") }

        tap(root, "Install")
        idleMainUntil { navigator.currentDestination?.route == "control_theme_install_complete" }
        assertEquals(listOf("wifi", "flashlight", "volume"), service.overlay!!.requestState.model!!.items.map { it.typeName })
        assertTrue(java.io.File(ServiceQueries.queryWindowName(app)!!, "config.json").isFile)
    }

    private fun texts(root: ViewRootForTest) = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        .flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    private fun tap(root: ViewRootForTest, text: String) {
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .filter { it.config.contains(SemanticsActions.OnClick) }
            .first { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
