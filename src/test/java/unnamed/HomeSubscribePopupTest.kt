/*
 * Tests the home subscribe popup in two ways: a full HOME start of MainActivity after an
 * attributed first launch, and a HomeScreenViewModel driven directly with a hand-built
 * ProductDetails. No billing store answers in either test, so the price shows as a placeholder and
 * a purchase ends in the failure callback. Texts are read from the Compose semantics tree, and
 * each tap invokes a node's OnClick action and then idles the main looper.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.datastore.preferences.core.edit
import com.android.billingclient.api.ProductDetails
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.MainActivity
import com.dalsaren.worldroid.utils.af.AFUserInfo
import com.dalsaren.worldroid.utils.network.BaseUrls
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomeSubscribePopupTest {
    private lateinit var server: StubServer
    /**
     * Nullable because only the first test starts MainActivity; in the other test the safe calls
     * in tearDown do nothing.
     */
    private var started: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        server = StubServer.startForApp()
        AppContextHolder.application = RuntimeEnvironment.getApplication()
    }

    @After
    fun tearDown() {
        // Tears the activity down before the server stops, then runs up to a second of posted
        // main-looper work.
        started?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // Attribution state is static and set by the first test, so it is reset here to keep later
        // tests unattributed.
        AttributionRepository.userTypeFlow.value = null
        AttributionRepository.userInfo.value = false to AFUserInfo()
        server.stop()
        System.clearProperty(BaseUrls.PROPERTY)
    }

    @Test
    fun fromTheAppsStartAnAttributedFirstLaunchOpensTheSubscribePopupWhoseCloseLeavesThePriceBar() {
        val app = RuntimeEnvironment.getApplication()
        runBlocking {
            DataStores.localConfigStore(app).edit {
                // Removing FIRST_LAUNCH and POPUP_DISABLED makes this a first launch with the
                // popup allowed.
                it.remove(DataStores.FIRST_LAUNCH); it.remove(DataStores.POPUP_DISABLED); it[DataStores.INSTALL_SOURCE] = "Facebook"
            }
        }
        // AppsFlyer's conversion callback, as the SDK calls it: the campaign makes the popup's user type true.
        AttributionListener(0L, "uid-1").onConversionDataSuccess(mapOf("af_status" to "Non-organic", "media_source" to "x", "campaign" to "sampleappwebsite_a"))
        started = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("main_start_params", "{\"appStartType\":\"HOME\"}")).setup()
        // The ComposeView's first child is its view root, which both reading texts and
        // measureAndLayoutForTest need.
        val root = (started!!.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        val continueText = app.getString(R.string.subscribe_continue)
        // Each pass lays the tree out first so that newly shown popup content appears in the
        // semantics nodes.
        idleMainUntil(clockStepMs = 50, failure = { "shows ${texts(root)}" }) { root.measureAndLayoutForTest(); texts(root).contains(continueText) }
        // No store answers here: the offer's price is the placeholder, and its ten minutes count down.
        assertTrue(texts(root).toString(), texts(root).contains("***") && texts(root).any { it.matches(Regex("00:(10:00|09:\\d\\d)")) })
        // Showing the popup writes FIRST_LAUNCH as false.
        assertEquals(false, runBlocking { DataStores.localConfigStore(app).data.first()[DataStores.FIRST_LAUNCH] })

        idleMainUntil(clockStepMs = 100, failure = { "shows ${texts(root)}" }) { root.measureAndLayoutForTest(); nodes(root).any { it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }.contains("close") } }
        tap(root) { it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }.contains("close") }
        // Lays the tree out again so the closed popup is gone from the semantics before the
        // checks.
        root.measureAndLayoutForTest()
        assertFalse(texts(root).contains(continueText))
        assertTrue(texts(root).toString(), texts(root).contains("***"))
        assertFalse(BillingManager.isSubscribing())
    }

    @Test
    fun aPurchaseFromThePopupShowsThePaywallsPriceTextAndEndsUnpaid() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = HomeScreenViewModel()
        // isStarted and purchase are set before pushScreen so the Subscribe screen can derive its
        // price text from the product.
        viewModel.isStarted = true
        viewModel.purchase = product("com.dalsaren.worldroid.weeklytrial", 4990000, "$4.99", "P1W")
        viewModel.pushScreen(ScreenType.Subscribe)
        idleMainUntil { viewModel.uiState.value.priceInfo.text.isNotEmpty() }
        // 4,990,000 micros is $4.99 per week; divided by 7 days that is about 0.713, shown as
        // $0.71 per day.
        assertEquals("Just $0.71 per day, $4.99 per week", viewModel.uiState.value.priceInfo.text)

        var failed = false
        var paid = false
        viewModel.startPurchase(activity, { paid = true }, { _, _ -> failed = true })
        idleMainUntil { failed }
        // Expected after the failure: no payment, no subscription in progress, loading off, no
        // current screen and subscribePriceData true.
        assertEquals(listOf(false, false, false, null, true), listOf(paid, BillingManager.isSubscribing(), viewModel.uiState.value.showLoading,
            viewModel.currentScreen.value, viewModel.uiState.value.subscribePriceData))
        viewModel.viewModelScope.cancel() // its ten-minute countdown ends with the test
    }

    private fun product(id: String, micros: Long, formatted: String, period: String): ProductDetails {
        // The JSON holds one subscription offer with a single USD pricing phase built from the
        // given micros, formatted price and billing period.
        val json = """{"productId":"$id","type":"subs","title":"t","name":"$id","description":"","skuDetailsToken":"s",
            "subscriptionOfferDetails":[{"offerIdToken":"o","basePlanId":"b","offerTags":[],"pricingPhases":[
            {"priceAmountMicros":$micros,"priceCurrencyCode":"USD","formattedPrice":"$formatted","billingPeriod":"$period","recurrenceMode":1}]}]}"""
        // ProductDetails is built through its private String constructor, found and opened by
        // reflection.
        val ctor = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
        ctor.isAccessible = true
        return ctor.newInstance(json)
    }

    /**
     * Merged nodes are used for taps, where a clickable node carries its children's semantics.
     */
    private fun nodes(root: ViewRootForTest) = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    /**
     * Unmerged nodes are used here so that each Text shows up as its own entry.
     */
    private fun texts(root: ViewRootForTest) = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        .flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    private fun tap(root: ViewRootForTest, which: (SemanticsNode) -> Boolean) {
        // Taps the first clickable merged node that matches; if none matches, first throws.
        nodes(root).filter { it.config.contains(SemanticsActions.OnClick) }.first(which).config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
