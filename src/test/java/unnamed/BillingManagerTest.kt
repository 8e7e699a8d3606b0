/*
 * Checks BillingManager and PurchaseManager under Robolectric, where no store billing service
 * answers, and checks that isSubscribing follows initState. Restore and connect are asynchronous
 * and report through callbacks or a state change, so each test polls the main looper until one
 * arrives. initState is a shared singleton flow, so teardown puts it back to Init for the next
 * test.
 */
package unnamed

import com.dalsaren.worldroid.billing.BillingState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {
    @Before
    fun setUp() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
    }

    @After
    fun tearDown() {
        BillingManager.initState.value = BillingState.Init
    }

    @Test
    fun restoreWithoutStoreAnswersUnpaid() {
        var failedWith: Int? = null
        var restored: List<SubscriptionInfo>? = null
        BillingManager.restorePurchases(object : OnRestorePurchasesListener {
            override fun onResultNormal(list: List<SubscriptionInfo>?) { restored = list }
            override fun onFailure(responseCode: Int, responseMessage: String?) { failedWith = responseCode }
        })
        // Either callback counts as an answer. Only after one arrives does the test require that
        // nothing was restored and the state is not InSubscribe.
        idleMainUntil(failure = { "store gave no answer" }) { failedWith != null || restored != null }
        assertTrue(restored.isNullOrEmpty())
        assertFalse(BillingManager.isSubscribing())
        assertTrue(BillingManager.initState.value != BillingState.InSubscribe)
    }

    @Test
    fun appStartConnectionWithoutStoreLeavesUnpaid() {
        var connected = false
        PurchaseManager.connect(null) { connected = true }
        // The test waits for any change away from Init and then asserts Failed, so it cannot pass
        // on a state that was never touched.
        idleMainUntil { BillingManager.initState.value != BillingState.Init }
        assertEquals(BillingState.Failed, BillingManager.initState.value)
        assertFalse(connected)
        assertFalse(BillingManager.isSubscribing())
    }

    @Test
    fun onlyAnAcknowledgedSubscriptionCountsAsPaid() {
        BillingManager.initState.value = BillingState.InSubscribe // set by the test only
        assertTrue(BillingManager.isSubscribing())
        // The instance flow is expected to carry the same value as initState.
        assertEquals(BillingState.InSubscribe, BillingManager.instance.value)
        BillingManager.initState.value = BillingState.UNKNOWN
        assertFalse(BillingManager.isSubscribing())
    }
}
