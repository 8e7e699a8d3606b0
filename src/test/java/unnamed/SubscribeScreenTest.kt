/*
 * Drives the subscribe paywall in a two-route NavHost under Robolectric and checks where each
 * ending leaves the user. open() builds a bare activity and hosts the screen at "subscribe" beside
 * a plain "home" route. It then fetches the SubscribeViewModel from that back-stack entry, runs
 * the main looper until the view model's showClose is true, and returns the Compose root that
 * tap() searches. Both tests read the activity, navigator and view model fields that open()
 * assigns, so open() must run first. One test runs the success task directly; the other selects a
 * plan, buys without a store, and closes.
 */
package unnamed

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.dalsaren.worldroid.ui.subscribe.common.SubscribeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import kotlinx.coroutines.launch

@RunWith(RobolectricTestRunner::class)
class SubscribeScreenTest {
    @Before
    fun setUp() {
        // Runs before each test builds its screen, so the holder always points at this run's
        // Robolectric application.
        AppContextHolder.application = RuntimeEnvironment.getApplication()
    }

    /**
     * Assigned by open(); reading it before open() throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: ComponentActivity
    private lateinit var navigator: NavHostController
    /**
     * Taken from the "subscribe" back-stack entry's store; the assertions only mean something if
     * the screen takes its view model from that same entry.
     */
    private lateinit var viewModel: SubscribeViewModel

    /** The paywall opened from the app's launch (its way out goes home). */
    private val request = FirstNotStartRequest(true, "launch", listOf("com.dalsaren.worldroid.weeklytrial", "com.dalsaren.worldroid.yearly"), null)

    /**
     * The activity is built and resumed first, then given its content, and the view model can only
     * be looked up once the NavHost has created the "subscribe" entry.
     */
    private fun open(): ViewRootForTest {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            navigator = rememberNavController()
            NavHost(navigator, "subscribe") {
                composable("subscribe") { SubscribeScreen.SubscribeScreen(navigator, request) }
                composable("home") { Text("home") }
            }
        }
        // getBackStackEntry throws if "subscribe" is not on the back stack, which would mean the
        // NavHost never composed.
        viewModel = ViewModelProvider(navigator.getBackStackEntry("subscribe"))[SubscribeViewModel::class.java]
        // Taps made before showClose turns true could miss nodes the screen has not composed yet.
        idleMainUntil { viewModel.showClose.value }
        // The content view's first child is the ComposeView that setContent added; that view's own
        // first child is the root implementing ViewRootForTest, which exposes the semantics owner.
        return (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
    }

    @Test
    fun aPurchaseTheStoreConfirmsIsToastedAndGoesHome() {
        open()
        // what the paywall's purchase runs once the store confirms it (no store is reachable here)
        kotlinx.coroutines.MainScope().launch { SubscribeSuccessTask(request, navigator).run() }
        // The clock moves 50 ms per step so time-delayed work started by the task can come due;
        // the wait ends once "home" is the current route.
        idleMainUntil(clockStepMs = 50) { navigator.currentDestination?.route == "home" }
        // The expected text comes from the activity's resources, so it matches whatever locale the
        // test runs under.
        assertEquals(activity.getString(com.dalsaren.worldroid.R.string.subscribe_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aBuyEndsUnpaidOnThePaywallAndCloseGoesHome() {
        val root = open()
        // The request lists two product ids, and the view model is expected to offer one plan for
        // each.
        assertEquals(2, viewModel.plans.value.size)

        // With merging on, a card's child texts count as the card's own, so matching the second
        // plan's title finds that card's clickable node.
        tap(root) { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == viewModel.plans.value[1].title } }
        assertEquals(1, viewModel.selectedIndex.intValue)
        tap(root) { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == activity.getString(com.dalsaren.worldroid.R.string.subscribe_continue) } }
        // Play Billing reaches no store here: the buy ends unpaid and the paywall stays.
        assertFalse(viewModel.isLoading.value)
        // Buying must not leave the billing manager's subscribing flag set after the failed
        // attempt.
        assertFalse(BillingManager.isSubscribing())
        assertEquals("subscribe", navigator.currentDestination?.route)

        // The close control is matched by its content description "close", since it carries no
        // text.
        tap(root) { it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }.contains("close") }
        assertEquals("home", navigator.currentDestination?.route)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Takes the first clickable node in the merged tree that which accepts and invokes its OnClick
     * action directly, with no touch dispatch. It then drains the main looper so recomposition and
     * navigation settle. first() throws NoSuchElementException when nothing matches, which fails
     * the test.
     */
    private fun tap(root: ViewRootForTest, which: (androidx.compose.ui.semantics.SemanticsNode) -> Boolean) {
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .filter { it.config.contains(SemanticsActions.OnClick) }.first(which)
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
