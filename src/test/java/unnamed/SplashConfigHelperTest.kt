/*
 * Tests where the splash route sends users and which subscribe-page style SplashConfigHelper
 * picks. It covers a subscriber going home, a returning non-subscriber reaching the
 * "first_notstart" paywall, and new users getting the built-in or remote style. setUp points
 * AppContextHolder at the application, sets the attribution pair, and empties the ConfigKeys data
 * store. tearDown resets AdConfigCache, BillingManager.initState and the attribution pair, because
 * all of these are shared singletons that would otherwise leak into the next test.
 */
package unnamed

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.dalsaren.worldroid.billing.BillingState
import com.dalsaren.worldroid.utils.af.AFUserInfo
import com.dalsaren.worldroid.utils.af.AFUserType
import com.google.gson.Gson
import com.dalsaren.worldroid.utils.network.BaseUrls
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class SplashConfigHelperTest {
    @Before
    fun setUp() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        // The pair's first value is true during each test; tearDown sets it back to false.
        AttributionRepository.userInfo.value = true to AFUserInfo()
        // Clearing the store removes firstStart and subStyleName values left behind by earlier
        // tests.
        runBlocking { ConfigKeys.dataStore(AppContextHolder.application).edit { it.clear() } }
    }

    @After
    fun tearDown() {
        AdConfigCache.subKzConfig = null
        AdConfigCache.subList = emptyList()
        BillingManager.initState.value = BillingState.Init
        AttributionRepository.userInfo.value = false to AFUserInfo()
    }

    @Test
    fun subscriberLeavesTheSplashForHome() {
        BillingManager.initState.value = BillingState.InSubscribe
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Captured from inside the composition so the test body can read the route afterwards.
        var navigator: NavHostController? = null
        activity.setContent {
            val controller = rememberNavController()
            navigator = controller
            NavHost(controller, "splash") {
                composable("splash") { WidgetRenderUtils.ViewModelHost(controller) }
                composable("home") {}
            }
        }
        // Keeps idling the main looper until the route is "home"; on a timeout the message names
        // the route reached instead.
        idleMainUntil(failure = { "still at ${navigator?.currentDestination?.route}" }) { navigator?.currentDestination?.route == "home" }
        // No previous entry means the splash was popped from the back stack, so Back cannot return
        // to it.
        assertNull("the splash left the back stack", navigator!!.previousBackStackEntry)
    }

    @Test
    fun returningUserWithoutSubscriptionGetsTheFirstNotStartPaywall() {
        BillingManager.initState.value = BillingState.NoSubscribe
        // Storing firstStart as false makes this a returning user.
        runBlocking { ConfigKeys.dataStore(AppContextHolder.application).edit { it[ConfigKeys.firstStart] = false } }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var navigator: NavHostController
        activity.setContent {
            navigator = rememberNavController()
            NavHost(navigator, "splash") {
                composable("splash") { WidgetRenderUtils.ViewModelHost(navigator) }
                // The subscribe route composes the real paywall content, so its plan texts can be
                // checked below.
                composable("subscribe/{data}") { entry -> RouteContentLambda(navigator, 13).invoke(this, entry, currentComposer, 0) }
            }
        }
        idleMainUntil(failure = { "still at ${navigator.currentDestination?.route}" }) { navigator.currentDestination?.route == "subscribe/{data}" }
        // The route's data argument is JSON, parsed back into the request the splash sent.
        val request = Gson().fromJson(navigator.currentBackStackEntry!!.arguments!!.getString("data"), FirstNotStartRequest::class.java)
        assertEquals("first_notstart", request.source)
        assertTrue("the paywall goes home when closed", request.fromLaunch)
        // its first plan shows as the monthly trial (its name, not the "***" of a product the paywall has no case for)
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        // Waits until some unmerged semantics node shows the free_vip string as its text.
        idleMainUntil { root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).any { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == activity.getString(com.dalsaren.worldroid.R.string.free_vip) } == true } }
    }

    @Test
    fun newUserFromAPaidChannelWithoutRemoteStylesGetsTheBuiltInStyleAndKeepsIt() = runBlocking {
        BillingManager.initState.value = BillingState.NoSubscribe
        // Attribution set to a paid channel: "Facebook Ads" with AFUserType.FB.
        AttributionRepository.userInfo.value = true to AFUserInfo("Facebook Ads", AFUserType.FB)
        val app = AppContextHolder.application
        // Sets the package's first install time to now, so the app looks freshly installed.
        org.robolectric.Shadows.shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime = System.currentTimeMillis()
        AdConfigCache.subKzConfig = null
        // No remote sub config and no remote styles, which leaves only the built-in style.
        AdConfigCache.subList = emptyList()
        val splash = SplashConfigHelper()
        // syncSubscription runs on IO while this coroutine waits up to 10 s for the helper's
        // channel to deliver a result. join then waits for the sync to finish, so the saved style
        // is written before the store is read.
        val sync = launch(Dispatchers.IO) { splash.syncSubscription() }
        val result = withTimeout(10_000) { splash.channel.receive() }
        sync.join()
        // "D0" is the style name expected when no remote style is available.
        assertEquals("D0", (result as StyleConfigResult).payload.style.name)
        val saved = ConfigKeys.dataStore(AppContextHolder.application).data.first()
        assertEquals("the pick is kept for later starts", "D0", saved[ConfigKeys.subStyleName])
        // The page source is "sub_config_" followed by the chosen style's name.
        assertEquals("sub_config_D0", SubscribePageSource.value)
    }

    @Test
    fun newUserGetsTheStyleOfTheRemoteConfigsTimerWindow() = runBlocking {
        val server = StubServer.startForApp()
        try {
            val app = AppContextHolder.application
            org.robolectric.Shadows.shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime = System.currentTimeMillis()
            // Loads remote config from the started server under request id "req-1" before the
            // style is resolved.
            loadRemoteConfig("req-1")
            // Calls resolveStyleConfig directly for an organic user; the timer window in the
            // remote config is expected to give "first_start".
            val result = SplashConfigHelper().resolveStyleConfig(AFUserInfo(afUserType = AFUserType.ORGANIC))
            assertEquals("first_start", (result as StyleConfigResult).payload.style.name)
        } finally {
            server.stop()
            // Cleared in finally so later tests do not inherit the server address, even if an
            // assertion fails.
            System.clearProperty(BaseUrls.PROPERTY)
        }
    }
}
