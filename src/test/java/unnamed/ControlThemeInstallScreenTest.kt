/*
 * Drives the control-theme install screen under Robolectric and checks that the tutorial flag
 * persists. The first test connects the accessibility service, grants the read permission and
 * downloads the pack and the wallpaper ahead of time. It then composes the install route next to
 * an empty complete route. It taps Apply on the control-centre page and checks the service
 * overlay's model and the config.json in the queried window folder. It then switches to
 * Wallpapers, picks Home screen in the dialog sheet and waits for the complete route. The helpers
 * read texts and descriptions from a Compose root's semantics tree and tap merged clickable nodes
 * by their exact text.
 */
package unnamed

import android.app.WallpaperManager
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
import com.dalsaren.worldroid.ui.ctm.install.ControlThemeInstallScreenParams
import com.dalsaren.worldroid.ui.ctm.service.ControlCenterAccessibilityService
import com.dalsaren.worldroid.utils.network.BaseUrls
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import kotlinx.coroutines.flow.first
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
import org.robolectric.shadows.ShadowDialog
import stubs.StubServer

/** control_theme_install's first-commit screen (ControlThemeInstallScreenKt, RouteContentLambda 27) in a NavHost, over its model WallpaperViewModel. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ControlThemeInstallScreenTest {
    private lateinit var server: StubServer
    private lateinit var navigator: NavHostController
    /**
     * A getter, so each use reads Robolectric's application for the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.application = app
        server = StubServer.startForApp()
    }

    @After
    fun tearDown() {
        // Turns off the service instance the first test connected so its overlay does not carry
        // into the next test; the ?. skips this when no instance exists, as in the tutorial test.
        ControlCenterAccessibilityService.instance?.disable()
        server.stop()
        System.clearProperty(BaseUrls.PROPERTY)
    }

    private fun resource(id: Long, url: String) =
        GeniusResp.GeniusRespItem.BasicModule.Resource(emptyList(), id, null, "r$id", false, "", 0, null, url, emptyList())

    @Test
    fun theControlCentreAndTheWallpaperAreInstalledThenTheCompletePageOpens() {
        // Robolectric only builds and creates the service; onServiceConnected is then called
        // directly, as the system would call it on binding.
        val service = Robolectric.buildService(ControlCenterAccessibilityService::class.java).create().get()
        service.onServiceConnected()
        // Grants whatever PermissionUtils.readPermission returns, so the screen's permission check
        // passes without a prompt.
        shadowOf(app).grantPermissions(PermissionUtils.readPermission())
        val theme = ThemeContent(60, null, "Glass", listOf(6001), null, null, false, null, null, null, null, emptyList(), null, null, null)
        val pack = resource(6001, "https://cdn.app.example/catalog/ctm/6001.zip")
        val wallpaper = resource(6002, "https://cdn.app.example/catalog/wall/9001.png")
        // The preview's use tap downloads both before it opens this route.
        runBlocking {
            // Both downloads finish before the screen composes, so the screen finds the files
            // already present.
            WallpaperDownloads.download(pack.url!!)
            WallpaperDownloads.download(wallpaper.url!!)
        }
        val params = ControlThemeInstallScreenParams(theme, pack, wallpaper)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val nav = rememberNavController()
            navigator = nav
            // The complete route draws nothing; only its arrival on the back stack is checked.
            NavHost(nav, startDestination = "control_theme_install") {
                composable("control_theme_install") { ControlThemeInstallScreenKt.ControlThemeInstallScreen(nav, params, currentComposer, 0) }
                composable("control_theme_install_complete") {}
            }
        }
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        // The control-centre page shows the theme's panel (its tiles), then Apply installs it.
        idleMainUntil(failure = { "the screen shows ${texts(root)}" }) { root.measureAndLayoutForTest(); "wifi" in descriptions(root) }
        tap(root, "Apply")
        // Apply finishes asynchronously; the overlay's request model being set marks that the
        // panel has been applied.
        idleMainUntil { service.overlay?.requestState?.model != null }
        // The item type names must follow the pack's tile order.
        assertEquals(listOf("wifi", "flashlight", "volume"), service.overlay!!.requestState.model!!.items.map { it.typeName })
        // The installed config.json must sit in the folder that ServiceQueries.queryWindowName
        // reports.
        assertTrue(java.io.File(ServiceQueries.queryWindowName(app)!!, "config.json").isFile)
        // Applying the control centre alone does not leave the install route.
        assertEquals("control_theme_install", navigator.currentDestination?.route)

        // The wallpaper page: set it on the home screen; with both done the complete page opens.
        tap(root, "Wallpapers")
        idleMainUntil { root.measureAndLayoutForTest(); "Set wallpaper" in texts(root) }
        tap(root, "Set wallpaper")
        // The target sheet is a dialog: its own window.
        val sheet = { (ShadowDialog.getLatestDialog()?.window?.decorView as ViewGroup?)?.let { composeRoot(it) } }
        idleMainUntil { sheet()?.let { it.measureAndLayoutForTest(); "Home screen" in texts(it) } == true }
        tap(sheet()!!, "Home screen")
        idleMainUntil { navigator.currentDestination?.route == "control_theme_install_complete" }
        // Robolectric's WallpaperManager shadow keeps the bitmap it was given, so a non-null
        // FLAG_SYSTEM bitmap shows that the home screen wallpaper was set.
        assertTrue(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM) != null)
    }

    @Test
    fun theControlCentreTutorialOnceSeenStaysSeenOnTheNextStart() {
        // dismissTutorial writes the shown flag to the local config DataStore; the wait polls the
        // store until the write lands.
        WallpaperViewModel().dismissTutorial()
        idleMainUntil(timeoutMs = 5_000) { runBlocking { DataStores.localConfigStore(app).data.first()[DataStores.CONTROL_CENTER_TUTORIAL_SHOWN_KEY] } == true }
        // the next start: a new process, whose install screen's model reads the kept flag
        TutorialPrefs.TUTORIAL_STATE.value = Pair(false, false)
        WallpaperViewModel()
        // Passes only once the new model has loaded the stored flag into the pair's first value.
        idleMainUntil(timeoutMs = 5_000) { TutorialPrefs.TUTORIAL_STATE.value.first }
    }

    /**
     * Depth-first search for the first ViewRootForTest under view, or null if there is none; it is
     * used on the dialog's decor view.
     */
    private fun composeRoot(view: android.view.View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    private fun descriptions(root: ViewRootForTest) = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        .flatMap { it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } }

    private fun texts(root: ViewRootForTest) = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        .flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    /**
     * Taps the first merged clickable node whose text equals the label exactly, and throws if
     * there is none. It then idles the main looper so the click's effects are composed before the
     * caller goes on.
     */
    private fun tap(root: ViewRootForTest, text: String) {
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .filter { it.config.contains(SemanticsActions.OnClick) }
            .first { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
