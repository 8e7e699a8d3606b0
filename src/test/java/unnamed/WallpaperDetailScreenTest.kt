package unnamed

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.os.Environment
import android.view.View
import android.widget.VideoView
import com.dalsaren.worldroid.ui.wallpaperdetail.service.VideoWallpaperService
import java.io.File
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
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
import stubs.handlers.GapEventTrack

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
        RewardAds.fillForTests = false
        System.clearProperty(BaseUrls.PROPERTY)
    }

    private lateinit var activity: HiltTestActivity

    /**
     * The detail of catalog resource [themeId] opened at [wallpaperId]: 1201 "Phone wallpapers" (9001 free,
     * 9002 PAY, 9003 AD) or 1202 "Live photos" (9004, [live]).
     */
    private fun open(wallpaperId: String, themeId: String = "1201", live: Boolean = false): Pair<ViewRootForTest, NavHostController> {
        lateinit var nav: NavHostController
        activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, "detail") {
                composable("detail") {
                    WallpaperScreens.SwipeGuide(nav, themeId, wallpaperId, live, EntryType.ENTER_WALL, null, currentComposer, 0, 32)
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
        // the shown page is logged as shown (the page change's handler)
        waitFor("the show event") { server.handler(GapEventTrack::class.java).records.any { it.get("#event_name").asString == "f000_wall_show" && "9001" in it.toString() } }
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
    fun leavingTheDetailRunsItsInterstitialToNoFillAndGoesBack() {
        lateinit var nav: NavHostController
        val started = Robolectric.buildActivity(HiltTestActivity::class.java).setup()
        activity = started.get()
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, "home") {
                composable("home") {}
                composable("detail") { WallpaperScreens.SwipeGuide(nav, "1201", "9001", false, EntryType.ENTER_WALL, null, currentComposer, 0, 32) }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        nav.navigate("detail")
        shadowOf(Looper.getMainLooper()).idle()
        // An unpaid user leaving from the wallpaper tab meets the wall_cp interstitial; none fills, so the page goes back.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("home") { nav.currentDestination?.route == "home" }
        // The page's last frames are drawn before the next test's screen starts.
        started.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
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

    @Test
    fun aWatchedRewardAdUnlocksTheAdWallpaper() {
        AdStyleManager.currentAdStyle = AdStyle(rewardads_maxnum = "2")
        RewardAds.fillForTests = true
        val (root, nav) = open("9003")
        val viewModel = ViewModelProvider(nav.getBackStackEntry("detail"))[WallpaperViewModel2::class.java]
        waitFor("the ad lock") { viewModel.uiState.value.resourceStatus == ResourceStatus.RESOURCE_AD }

        // the bar shows the reward ad, which is watched to its end: the page opens
        tap(root, "Set wallpaper")
        assertEquals(app.getString(R.string.ad_reward_success), ShadowToast.getTextOfLatestToast())
        waitFor("the unlock") { viewModel.uiState.value.resourceStatus == ResourceStatus.RESOURCE_FREE }
        waitFor("the panel") {
            tap(root, "Set wallpaper")
            "Home screen" in texts(root)
        }
        tap(root, "Home screen")
        waitFor("the wallpaper") { shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM) != null }
    }

    @Test
    fun aLiveWallpaperGoesThroughThePickerAndTheServiceEnginePlaysIt() {
        val movies = app.getExternalFilesDir(Environment.DIRECTORY_MOVIES)!!
        // only the copies handed to the wallpaper service are playable (the page's own preview errors)
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            if (movies.listFiles()!!.any { DataSource.toDataSource(it.path) == source }) ShadowMediaPlayer.MediaInfo(1000, 0) else null
        }
        val (root, nav) = open("9004", themeId = "1202", live = true)
        waitFor("the page's video") { findVideoView(activity.window.decorView) != null }

        // The loading dialog spins while the picker is open, so the looper runs task by task.
        press(root, "Set wallpaper")
        val main = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 20_000
        while (shadowOf(activity).peekNextStartedActivityForResult() == null) {
            check(System.currentTimeMillis() < end) { "no picker (last toast: ${ShadowToast.getTextOfLatestToast()})" }
            main.runOneTask()
            Thread.sleep(1)
        }
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.action)
        assertEquals(ComponentName(app, VideoWallpaperService::class.java),
            picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName::class.java))
        // the user picks the service there: the system makes it the live wallpaper and answers OK
        shadowOf(app).grantPermissions(android.Manifest.permission.SET_WALLPAPER_COMPONENT)
        WallpaperManager.getInstance(app).setWallpaperComponent(ComponentName(app, VideoWallpaperService::class.java))
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, null)
        waitFor("the success toast") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.set_wallpaper_success) }

        // the system now runs the service's engine: it plays the copy in Movies
        val service = Robolectric.buildService(VideoWallpaperService::class.java).create().get()
        val engine = service.onCreateEngine() as VideoEngine
        engine.onCreate(TestSurfaceHolder())
        engine.onSurfaceCreated(TestSurfaceHolder())
        idleMainUntil { engine.pool.playing }
        val playing = File(engine.pool.wallpaperPath!!)
        assertEquals(movies.path, playing.parent)
        assertTrue(playing.name.startsWith("wallpaper_") && playing.exists())

        // A second video, then a third, each set a minute later (the wallpaper hidden behind the app) while the service is
        // the live wallpaper, is sent to its running engine (the system hands the service the reload the app starts) and
        // is then the wallpaper in force: the file it replaces is deleted, so the next one is taken too.
        val viewModel = ViewModelProvider(nav.getBackStackEntry("detail"))[WallpaperViewModel2::class.java]
        fun setNextVideo(current: File, startId: Int): File {
            engine.onVisibilityChanged(false)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(1))
            org.junit.Assert.assertNotNull(awaitWithMainLooper { viewModel.copyWallpaperVideo(app, android.net.Uri.fromFile(current)) })
            service.onStartCommand(shadowOf(app).nextStartedService, 0, startId)
            idleMainUntil { engine.pool.playing && engine.pool.wallpaperPath != current.path }
            val next = File(engine.pool.wallpaperPath!!)
            assertTrue(next.exists())
            idleMainUntil { !current.exists() }
            return next
        }
        setNextVideo(setNextVideo(playing, 1), 2)
        service.onDestroy()
    }

    private fun findVideoView(view: View): VideoView? = when (view) {
        is VideoView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findVideoView(view.getChildAt(it)) }
        else -> null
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
        press(root, label)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** [tap] without running the looper after it. */
    private fun press(root: ViewRootForTest, label: String) {
        root.measureAndLayoutForTest()
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .firstOrNull { n ->
                n.config.contains(SemanticsActions.OnClick) && (n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == label } ||
                    label in n.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() })
            }
            ?.let { it.config[SemanticsActions.OnClick].action!!.invoke() }
    }
}
