/*
 * Tests the A/B paywall, DetailScreen.show, on API 35 with a style config parsed from JSON. The
 * first test hosts the screen directly and waits until the SubscribeAbViewModel holds two
 * products. It then checks each plan's texts are shown, selects the second card and presses buy,
 * expecting no loading or subscribing state afterwards. The second test puts the screen in a
 * NavHost with a three-second close timer. It checks the close control is absent at first, appears
 * once the looper clock has moved three seconds, and leads home. texts() reads the unmerged
 * semantics tree and tap() the merged one.
 */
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
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.dalsaren.worldroid.ui.subscribe.ab.SubscribeAbViewModel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SubscribeScreensTest {
    /**
     * Product ids shared by both style configs; weekly is always sub_id1.
     */
    private val weekly = "com.dalsaren.worldroid.weeklytrial"
    private val yearly = "com.dalsaren.worldroid.yearly"

    @Before
    fun setUp() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
    }

    @Test
    fun thePaywallShowsItsPlansAndABuyEndsUnpaid() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The route's data as the splash sends it: the style picked for a new user, with its products.
        val style = Gson().fromJson("""{"style":{"name":"normal","sub_id1":"$weekly","sub_id2":"$yearly"}}""", StyleConfigWrapper::class.java)
        activity.setContent { DetailScreen.show(rememberNavController(), style) }
        // With no NavHost, the activity is the view model store the test reads; the waits below
        // depend on the screen using that same store.
        val viewModel = ViewModelProvider(activity)[SubscribeAbViewModel::class.java]
        // Loading finishes off the main looper's current queue, so the test keeps idling until
        // both products have arrived.
        idleMainUntil { viewModel.productsState.value.size == 2 }
        // One more idle lets composition catch up with the products that just arrived before the
        // tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest

        val plans = viewModel.productsState.value
        val shown = texts(root)
        // The failure message is the full list of shown texts, so a missing title or plan title is
        // easy to find.
        plans.forEach { plan -> assertTrue(shown.toString(), plan.title in shown && plan.planTitle in shown) }
        // The first plan starts selected, at index 0.
        assertEquals(0, viewModel.selectedIndexState.value)

        // Indices follow tap()'s top-to-bottom order: with two plans, 0 and 1 are the cards and 2
        // is the buy button.
        tap(root, 1) // the second plan's card
        assertEquals(1, viewModel.selectedIndexState.value)
        // With no store reachable, the buy ends without a purchase, and the asserts below check it
        // leaves nothing pending.
        tap(root, 2) // the buy button

        assertFalse(viewModel.isLoading.value)
        assertFalse(BillingManager.isSubscribing())
    }

    /**
     * Merging is off so each Text node reports its own strings, and a title and plan title inside
     * one card appear as separate entries.
     */
    private fun texts(root: ViewRootForTest) = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        .flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    /** Taps the [index]th clickable node but the close: the plan cards in order, then the buy button. */
    private fun tap(root: ViewRootForTest, index: Int) {
        // Drops the close control, then sorts the remaining clickable nodes by their top edge in
        // the root; an index past the end throws IndexOutOfBoundsException.
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .filter { it.config.contains(SemanticsActions.OnClick) && "close" !in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } }
            .sortedBy { it.boundsInRoot.top }[index]
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Draining the looper lets the selection or buy finish before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theCloseShowsAfterTheStylesTimerAndGoesHome() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The config names only sub_id1 and close_btn_timer, and the timer's 3 matches the three
        // seconds the looper is advanced below.
        val style = Gson().fromJson("{\"style\":{\"name\":\"normal\",\"sub_id1\":\"$weekly\",\"close_btn_timer\":3}}", StyleConfigWrapper::class.java)
        // lateinit because the value is assigned inside the composition lambda, which runs after
        // this declaration.
        lateinit var navigator: androidx.navigation.NavHostController
        activity.setContent {
            navigator = rememberNavController()
            NavHost(navigator, "subscribe_ab") {
                composable("subscribe_ab") { DetailScreen.show(navigator, style) }
                composable("home") {}
            }
        }
        // Composes the first frame before the tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        // The local finder re-reads the merged tree on every call, so it sees the close control
        // only once that control has been composed.
        fun close() = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .firstOrNull { "close" in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } }
        // Before any time passes, no node carries the "close" description.
        assertEquals(null, close())
        // Moves the main looper's clock three seconds ahead, running every task that comes due in
        // that span, including the style's timer.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        // The !! fails the test if the close control still has not appeared after three seconds.
        close()!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("home", navigator.currentDestination?.route)
    }
}
