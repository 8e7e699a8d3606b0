/*
 * Tests the settings page in two ways. Most tests launch MainActivity with the HOME start, open
 * the More tab and follow rows to the language list, mail, web pages, bulletins and the charging
 * page. The last two compose the settings screen alone in a two-route NavHost. Both ways use the
 * same texts and tap helpers on the semantics tree and idle the main looper or wait on conditions
 * between steps. Tests that need the catalog start the stub server inside try, then stop it and
 * clear the base-URL property in finally.
 */
package unnamed

import android.content.Intent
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
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingsPageTest {
    /**
     * showSettings sets this inside setContent, and only the standalone-screen tests read it.
     */
    private lateinit var navigator: NavHostController
    /**
     * Only startHome sets this, so tearDown does nothing extra for the showSettings tests.
     */
    private var started: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        // The app's screen goes, and its last frames are drawn, before the next test's screen starts
        started?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    /**
     * Idling once after setContent lets the first composition finish before the root is looked up.
     */
    private fun showSettings(activity: ComponentActivity): ViewRootForTest {
        activity.setContent {
            navigator = rememberNavController()
            NavHost(navigator, startDestination = "settings") {
                composable("settings") { SettingsPage.SettingsScreen(navigator, {}, currentComposer, 0) }
                composable("switch_language") { MoreScreens.showPrimary(navigator) }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        return (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
    }

    @Test
    fun fromTheAppsStartHomesMoreTabIsTheSettingsPageEndingWithTheAppsVersionWhoseLanguageRowOpensTheLanguageList() {
        val app = RuntimeEnvironment.getApplication()
        val activity = startHome()
        shadowOf(Looper.getMainLooper()).idle()
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest

        tap(root, app.getString(R.string.home_tab_more))
        // texts doesn't lay out by itself here, so each check measures first. The wait ends when
        // the version string appears on the More tab.
        idleMainUntil(timeoutMs = 5_000, clockStepMs = 50, failure = { "shows ${texts(root)}" }) { root.measureAndLayoutForTest(); texts(root).contains("Worldroid-v1.0") }
        tap(root, app.getString(R.string.language))

        // The language list counts as open once its Japanese entry shows.
        idleMainUntil(timeoutMs = 5_000, clockStepMs = 50, failure = { "shows ${texts(root)}" }) { root.measureAndLayoutForTest(); texts(root).contains("日本語") }
    }

    @Test
    fun fromTheAppsStartTheSetupsRowsMailSuggestionsOpenThePrivacyPageAndATutorialsArticleFromTheTemplate() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.application = app
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val server = StubServer.startForApp()
        try {
            val activity = startHome()
            shadowOf(Looper.getMainLooper()).idle()
            val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
            tap(root, app.getString(R.string.home_tab_more))

            tap(root, app.getString(R.string.suggestions))
            // Robolectric records started intents, and this takes the next one off that queue, so
            // the mail row's intent must be the first one started.
            val mail = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_SENDTO, mail.action)
            assertEquals("mailto:support@mail.example", mail.dataString)

            tap(root, app.getString(R.string.privacy_policy))
            // The privacy page is a GuardedWebView, which is found by walking the decor view
            // because views don't appear in the semantics tree.
            idleMainUntil(timeoutMs = 5_000, clockStepMs = 50) { root.measureAndLayoutForTest(); find(GuardedWebView::class.java, activity.window.decorView) != null }
            assertEquals("https://www.app.example/privacy", shadowOf(find(GuardedWebView::class.java, activity.window.decorView)!!).lastLoadedUrl)
            // Back returns to the settings page, and idling plus a layout pass let the next tap
            // find the Tutorials row.
            activity.onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            root.measureAndLayoutForTest()

            tap(root, app.getString(R.string.tutorials))
            idleMainUntil(timeoutMs = 5_000, clockStepMs = 50, failure = { "shows ${texts(root)}" }) { root.measureAndLayoutForTest(); texts(root).contains("Set a live wallpaper") }
            tap(root, "Set a live wallpaper")
            // The article is done once a web view has had HTML loaded with a base URL. That HTML
            // is the page built from the template.
            idleMainUntil(timeoutMs = 5_000, clockStepMs = 50) { root.measureAndLayoutForTest(); find(android.webkit.WebView::class.java, activity.window.decorView)?.let { shadowOf(it).lastLoadDataWithBaseURL } != null }
            val html = shadowOf(find(android.webkit.WebView::class.java, activity.window.decorView)!!).lastLoadDataWithBaseURL.data
            assertTrue(html, html.startsWith("<!DOCTYPE html>") && html.contains(">Set a live wallpaper</h1>"))
        } finally {
            server.stop()
            // This is cleared in finally so a failed assertion still leaves no base URL behind for
            // later tests.
            System.clearProperty(com.dalsaren.worldroid.utils.network.BaseUrls.PROPERTY)
        }
    }

    @Test
    fun fromTheAppsStartTheWidgetsTabShowsTheServersBulletinsAsABannerWhoseTapOpensTheBulletinsArticle() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.application = app
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val server = StubServer.startForApp()
        try {
            val activity = startHome()
            val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
            // The server's first bulletin (by its sequence) is article 2.
            fun banner() = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                .firstOrNull { it.config.getOrElse(SemanticsProperties.TestTag) { "" } == "bulletin_banner_2" }
            // banner() queries afresh on each call, since a node read before a recomposition can
            // be stale.
            idleMainUntil(timeoutMs = 5_000, clockStepMs = 50) { root.measureAndLayoutForTest(); banner() != null }

            // The banner is found by test tag rather than text, so its click action is invoked
            // directly instead of through tap.
            banner()!!.config[SemanticsActions.OnClick].action!!.invoke()
            idleMainUntil(timeoutMs = 5_000, clockStepMs = 50) { root.measureAndLayoutForTest(); find(android.webkit.WebView::class.java, activity.window.decorView)?.let { shadowOf(it).lastLoadDataWithBaseURL } != null }
            val html = shadowOf(find(android.webkit.WebView::class.java, activity.window.decorView)!!).lastLoadDataWithBaseURL.data
            assertTrue(html, html.contains(">Set a live wallpaper</h1>"))
        } finally {
            server.stop()
            System.clearProperty(com.dalsaren.worldroid.utils.network.BaseUrls.PROPERTY)
        }
    }

    @Test
    fun fromTheAppsStartTheChargingRowOpensTheDiyChargingPageWithTheCatalogsChargingStylesAndAPickedStyleIsSavedWithTheVideo() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.application = app
        val server = StubServer.startForApp()
        try {
            val activity = startHome()
            val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
            // the catalog's modules stored (module 455 holds the charging styles), as the start's module fetch stores them
            awaitWithMainLooper { GeniusModulesJob().invoke(this) }
            tap(root, app.getString(R.string.home_tab_more))
            tap(root, app.getString(R.string.charging))

            // Unpicked styles show an open circle before their name, and the picked one switches
            // to a filled circle.
            idleMainUntil(failure = { "shows ${texts(root)}" }) { root.measureAndLayoutForTest(); texts(root).containsAll(listOf("○ Green bar", "○ Blue bar")) }
            tap(root, "○ Blue bar")
            idleMainUntil { root.measureAndLayoutForTest(); texts(root).contains("● Blue bar") }
            // a video uploaded and saved: the stored animation takes the picked style's downloaded data.json
            tap(root, app.getString(R.string.charging_upload_video))
            // The upload row starts a picker for a result. receiveResult answers it with RESULT_OK
            // and a video file URI, as if one had been chosen.
            val picker = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.parse("file:///sdcard/Movies/neon.mp4")))
            // Overlay permission is reported as granted from here on, before the confirm row is
            // awaited.
            org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true)
            idleMainUntil { root.measureAndLayoutForTest(); app.getString(R.string.confirm_settings) in texts(root) }
            tap(root, app.getString(R.string.confirm_settings))
            // loadSetting is a suspend call, so each check blocks on it. The wait ends once the
            // stored setting's resource path is the picked video.
            idleMainUntil { kotlinx.coroutines.runBlocking { OverlayController.loadSetting() }?.resourcePath == "file:///sdcard/Movies/neon.mp4" }
            val style = kotlinx.coroutines.runBlocking { OverlayController.loadSetting() }!!.styleJsonPath
            // The style path must end in data.json and the file must exist on disk, not just be
            // named.
            assertTrue("$style", style != null && style.endsWith("data.json") && java.io.File(style).exists())
        } finally {
            server.stop()
            System.clearProperty(com.dalsaren.worldroid.utils.network.BaseUrls.PROPERTY)
        }
    }

    @Test
    fun fromTheAppsStartTheChargingPageOpenedBeforeTheCatalogsModulesArriveShowsTheirStylesWhenTheyDo() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.application = app
        // no catalog modules stored yet, and the start's own fetch finds no server
        kotlinx.coroutines.runBlocking { DataStores.remoteConfigStore(app).edit { it.remove(DataStores.RESOURCES_KEY) } }
        val root = (startHome().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        tap(root, app.getString(R.string.home_tab_more))
        tap(root, app.getString(R.string.charging))
        // The page counts as open once its show-time row appears. With no modules stored, no style
        // row exists yet.
        idleMainUntil { root.measureAndLayoutForTest(); app.getString(R.string.charging_show_time) in texts(root) }
        assertFalse(texts(root).any { it.startsWith("○ ") })
        // The server starts only now, after the page is already showing.
        val server = StubServer.startForApp()
        try {
            // the catalog's modules arrive (stored and announced, as the start's module fetch does) while the page is open
            awaitWithMainLooper { GeniusModulesJob().invoke(this) }
            // The same page, never reopened, now lists the styles.
            idleMainUntil(failure = { "shows ${texts(root)}" }) { root.measureAndLayoutForTest(); texts(root).containsAll(listOf("○ Green bar", "○ Blue bar")) }
        } finally {
            server.stop()
            System.clearProperty(com.dalsaren.worldroid.utils.network.BaseUrls.PROPERTY)
        }
    }

    /** MainActivity launched as the launcher does, with the HOME start (ended in tearDown). */
    private fun startHome(): MainActivity {
        // The launch intent carries main_start_params as JSON asking for the HOME start. setup()
        // runs create, start and resume, and the controller is kept for tearDown.
        val app = RuntimeEnvironment.getApplication()
        started = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("main_start_params", "{\"appStartType\":\"HOME\"}")).setup()
        return started!!.get()
    }

    /**
     * Searches depth-first from view, checking each view before its children. It returns the first
     * match in child order, or null when nothing matches.
     */
    private fun <T : android.view.View> find(type: Class<T>, view: android.view.View): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(type, view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theLanguageRowOpensTheLanguageListAndAnUnpaidUserSeesRemoveAds() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val root = showSettings(activity)

        // The remove-ads row shows for a user with no purchase.
        assertTrue(texts(root).contains(activity.getString(R.string.remove_ad)))
        tap(root, activity.getString(R.string.language))

        // tap has already idled the looper, so the navigation is done when this is read.
        assertEquals("switch_language", navigator.currentDestination?.route)
        assertTrue(texts(root).contains("日本語"))
    }

    @Test
    fun anAppliedControlCentreIsTurnedOffByItsRow() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val prefs = activity.getSharedPreferences(ServiceQueries.PREFERENCES, 0)
        // commit() writes synchronously, so the applied flag and folder path exist before the page
        // is composed.
        prefs.edit().putBoolean(ServiceQueries.KEY_APPLIED, true).putString(ServiceQueries.KEY_FOLDER_PATH, "/themes/1").commit()
        val root = showSettings(activity)

        tap(root, activity.getString(R.string.control_center_tab))

        // The key is removed outright, not set to false.
        assertFalse(prefs.contains(ServiceQueries.KEY_APPLIED))
        assertEquals(activity.getString(R.string.control_center_disabled), ShadowToast.getTextOfLatestToast())
    }

    /**
     * Unlike the search test's helper, this one doesn't measure first. Callers that wait for new
     * content therefore call measureAndLayoutForTest themselves.
     */
    private fun texts(root: ViewRootForTest) = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        .flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    /**
     * Clicks the first clickable node in the merged tree with exactly this text, throwing if there
     * is none. It then idles the main looper so the click's work runs.
     */
    private fun tap(root: ViewRootForTest, text: String) {
        val node = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } && n.config.contains(SemanticsActions.OnClick) }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
