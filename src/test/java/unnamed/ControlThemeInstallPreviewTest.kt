/*
 * Checks the installed-theme preview route inside a NavHost under Robolectric.
 * ControlThemeInstaller.install first unpacks a theme into a folder while the stub server answers
 * its downloads, and that folder's path becomes the preview screen's only parameter. The test
 * composes a NavHost with an empty start route and the preview route, navigates to the preview,
 * then reads the Compose semantics tree to find the tile descriptions and the Close action.
 * Tapping Close must pop back to the start route. tearDown stops the server and clears the
 * BaseUrls property so a later test does not keep them.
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
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.dalsaren.worldroid.ui.ctm.install.ControlThemeInstallPreviewScreenParams
import com.dalsaren.worldroid.ui.ctm.install.ControlThemeInstallScreenParams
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

/** control_theme_install_preview's screen (ThemeInstallPreviewContentKt.ThemeInstallPreviewContent) in a NavHost. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ControlThemeInstallPreviewTest {
    private lateinit var server: StubServer
    /**
     * Assigned from inside setContent, so it can only be used after the first composition has run.
     */
    private lateinit var navigator: NavHostController

    @Before
    fun setUp() {
        // The global application handle is set before the server starts or install runs.
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        server = StubServer.startForApp()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(BaseUrls.PROPERTY)
    }

    /**
     * Only the id, a name of r plus the id (6001 gives r6001) and the url vary; every other field
     * is empty, false, zero or null.
     */
    private fun resource(id: Long, url: String) =
        GeniusResp.GeniusRespItem.BasicModule.Resource(emptyList(), id, null, "r$id", false, "", 0, null, url, emptyList())

    @Test
    fun anInstalledThemeShowsItsTilesAndTheCloseIconGoesBack() {
        // Theme 60, named Glass, whose id list holds only the pack id 6001.
        val theme = ThemeContent(60, null, "Glass", listOf(6001), null, null, false, null, null, null, null, emptyList(), null, null, null)
        // The install runs while the main looper keeps being driven, so work it posts to the main
        // thread can finish; the result is the folder the pack went into.
        val folder = awaitWithMainLooper {
            ControlThemeInstaller.install(ControlThemeInstallScreenParams(theme, resource(6001, "https://cdn.app.example/catalog/ctm/6001.zip"),
                resource(6002, "https://cdn.app.example/catalog/wall/9001.png")))
        }
        val params = ControlThemeInstallPreviewScreenParams(folder.path)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val nav = rememberNavController()
            navigator = nav
            NavHost(nav, startDestination = "start") {
                composable("start") {}
                composable("control_theme_install_preview") { ThemeInstallPreviewContentKt.ThemeInstallPreviewContent(nav, params, currentComposer, 0) }
            }
        }
        // Runs the first composition so navigator is assigned before navigate uses it.
        shadowOf(Looper.getMainLooper()).idle()
        navigator.navigate("control_theme_install_preview")
        shadowOf(Looper.getMainLooper()).idle()
        // setContent puts a ComposeView as the content's first child, and that view's first child
        // is the root that exposes the semantics tree.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        root.measureAndLayoutForTest()
        // Unmerged nodes are read so each tile keeps its own description rather than one merged
        // into its parent.
        fun descriptions() = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } }

        // The tiles appear only after the theme files load, so each pass lays out again before
        // checking for the wifi tile.
        idleMainUntil { root.measureAndLayoutForTest(); "wifi" in descriptions() }
        assertTrue(descriptions().containsAll(listOf("wifi", "flashlight", "volume")))

        // Merged nodes are searched because after merging the clickable node carries its child's
        // Close description.
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { "Close" in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } && it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("start", navigator.currentDestination?.route)
    }
}
