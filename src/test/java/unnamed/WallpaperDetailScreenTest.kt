package unnamed

import android.app.WallpaperManager
import android.os.Looper
import android.provider.MediaStore
import com.dalsaren.worldroid.R
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowToast
import android.view.ViewGroup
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
import androidx.lifecycle.ViewModelProvider
import com.dalsaren.worldroid.utils.network.BaseUrls
import com.dalsaren.worldroid.utils.network.bean.ads.AdStyle
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Assert.assertNull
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

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class WallpaperDetailScreenTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = StubServer.startForApp()
        AppContextHolder.application = app
        awaitWithMainLooper { CatalogSyncer.syncAll() }
    }

    @After
    fun tearDown() {
        server.stop()
        AdStyleManager.currentAdStyle = null
        System.clearProperty(BaseUrls.PROPERTY)
    }

    /** The detail of catalog resource 1201 ("Phone wallpapers": 9001 free, 9002 PAY, 9003 AD) opened at [wallpaperId]. */
    private fun open(wallpaperId: String): Pair<ViewRootForTest, NavHostController> {
        lateinit var nav: NavHostController
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, "detail") {
                composable("detail") {
                    WallpaperScreens.SwipeGuide(nav, "1201", wallpaperId, false, EntryType.ENTER_WALL, null, currentComposer, 0, 32)
                }
                composable("subscribe/{data}") {}
            }
        }
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        return root to nav
    }

    @Test
    fun aFreeWallpaperIsDownloadedAndSetOnTheHomeScreen() {
        val (root, _) = open("9001")
        // The page's file is downloaded before it can be set: then the panel asks for the screen.
        waitFor("the panel") {
            tap(root, "Set wallpaper")
            "Home screen" in texts(root)
        }
        tap(root, "Home screen")
        waitFor("the wallpaper") { shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM) != null }
        assertNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_LOCK))
    }

    @Test
    fun aPayWallpaperSendsTheUnpaidUserToThePaywall() {
        val (root, nav) = open("9002")
        waitFor("the paywall") {
            tap(root, "Set wallpaper")
            nav.currentDestination?.route == "subscribe/{data}"
        }
        assertTrue(nav.currentBackStackEntry!!.arguments!!.getString("data")!!.contains("9002"))
        assertNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM))
    }

    @Test
    fun anAdWallpaperStaysLockedForTheUnpaidUserWhenNoRewardAdComes() {
        // reward ads may be shown today; 9003 is ad-locked (superscript 3)
        AdStyleManager.currentAdStyle = AdStyle(rewardads_maxnum = "2")
        val (root, nav) = open("9003")
        val viewModel = ViewModelProvider(nav.getBackStackEntry("detail"))[WallpaperViewModel2::class.java]
        waitFor("the ad lock") { viewModel.uiState.value.resourceStatus == ResourceStatus.RESOURCE_AD }
        // the page's file is in, so an open gate would show the panel at once
        awaitWithMainLooper { WallpaperDownloads.download(viewModel.wallpapers.value[2].download) }
        shadowOf(Looper.getMainLooper()).idle()

        // the bar asks for the reward ad; the ads stand-in fills none, so nothing is unlocked
        tap(root, "Set wallpaper")
        assertFalse("Home screen" in texts(root))
        assertEquals(ResourceStatus.RESOURCE_AD, viewModel.uiState.value.resourceStatus)
        assertEquals("detail", nav.currentDestination?.route)
        assertNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM))
    }

    @Test
    fun theDownloadButtonSavesThePagesImageToTheAlbum() {
        val (root, _) = open("9001")
        waitFor("the saved toast") {
            tap(root, "download")
            ShadowToast.getTextOfLatestToast() == app.getString(R.string.wallpaper_saved)
        }
        val insert = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("image/jpeg", insert.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
    }

    private fun waitFor(what: String, done: () -> Boolean) =
        idleMainUntil(clockStepMs = 50, failure = { "no $what (last toast: ${ShadowToast.getTextOfLatestToast()})" }, condition = done)

    private fun texts(root: ViewRootForTest): List<String> {
        root.measureAndLayoutForTest()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }
    }

    /** Clicks the node showing [label] (as its text or its content description), when there is one. */
    private fun tap(root: ViewRootForTest, label: String) {
        root.measureAndLayoutForTest()
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .firstOrNull { n ->
                n.config.contains(SemanticsActions.OnClick) && (n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == label } ||
                    label in n.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() })
            }
            ?.let { it.config[SemanticsActions.OnClick].action!!.invoke() }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
