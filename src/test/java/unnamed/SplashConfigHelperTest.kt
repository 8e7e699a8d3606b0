package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.dalsaren.worldroid.billing.BillingState
import com.dalsaren.worldroid.utils.af.AFUserInfo
import com.dalsaren.worldroid.utils.af.AFUserType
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

@RunWith(RobolectricTestRunner::class)
class SplashConfigHelperTest {
    @Before
    fun setUp() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        AttributionRepository.userInfo.value = true to AFUserInfo()
        runBlocking { ConfigKeys.dataStore(AppContextHolder.application).edit { it.clear() } }
    }

    @After
    fun tearDown() {
        BillingManager.initState.value = BillingState.Init
        AttributionRepository.userInfo.value = false to AFUserInfo()
    }

    @Test
    fun subscriberLeavesTheSplashForHome() {
        BillingManager.initState.value = BillingState.InSubscribe
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var navigator: NavHostController? = null
        activity.setContent {
            val controller = rememberNavController()
            navigator = controller
            NavHost(controller, "splash") {
                composable("splash") { WidgetRenderUtils.ViewModelHost(controller) }
                composable("home") {}
            }
        }
        idleMainUntil(failure = { "still at ${navigator?.currentDestination?.route}" }) { navigator?.currentDestination?.route == "home" }
        assertNull("the splash left the back stack", navigator!!.previousBackStackEntry)
    }

    @Test
    fun returningUserWithoutSubscriptionGetsTheFirstNotStartPaywall() = runBlocking {
        BillingManager.initState.value = BillingState.NoSubscribe
        ConfigKeys.dataStore(AppContextHolder.application).edit { it[ConfigKeys.firstStart] = false }
        val splash = SplashConfigHelper()
        val sync = launch(Dispatchers.IO) { splash.syncSubscription() }
        val result = withTimeout(10_000) { splash.channel.receive() }
        sync.join()
        assertTrue(result is NotStartResult)
        val request = (result as NotStartResult).request
        assertEquals("first_notstart", request.source)
        assertTrue("the paywall goes home when closed", request.fromLaunch)
    }

    @Test
    fun newUserFromAPaidChannelWithoutRemoteStylesGetsTheBuiltInStyleAndKeepsIt() = runBlocking {
        BillingManager.initState.value = BillingState.NoSubscribe
        AttributionRepository.userInfo.value = true to AFUserInfo("Facebook Ads", AFUserType.FB)
        val app = AppContextHolder.application
        org.robolectric.Shadows.shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime = System.currentTimeMillis()
        AdConfigCache.subKzConfig = null
        AdConfigCache.subList = emptyList()
        val splash = SplashConfigHelper()
        val sync = launch(Dispatchers.IO) { splash.syncSubscription() }
        val result = withTimeout(10_000) { splash.channel.receive() }
        sync.join()
        assertEquals("D0", (result as StyleConfigResult).payload.style.name)
        val saved = ConfigKeys.dataStore(AppContextHolder.application).data.first()
        assertEquals("the pick is kept for later starts", "D0", saved[ConfigKeys.subStyleName])
        assertEquals("sub_config_D0", SubscribePageSource.value)
    }
}
