/*
 * Checks the analytics logger against the stub telemetry server. The log helper sends one event
 * and blocks until its callback reports whether it was sent. Billing state sets the user's target
 * property. Blank fields are dropped from the properties, and names with a dollar sign are never
 * sent.
 */
package unnamed

import com.dalsaren.worldroid.billing.BillingState
import com.dalsaren.worldroid.utils.network.BaseUrls
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer
import stubs.handlers.GapEventTrack

@RunWith(RobolectricTestRunner::class)
class AnalyticsEventLoggerTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.startForApp()
    }

    @After
    fun tearDown() {
        // Billing state is shared, so it is put back to Init for later tests.
        BillingManager.initState.value = BillingState.Init
        server.stop()
        // Clears the base URL property, so later tests do not reach a stopped server.
        System.clearProperty(BaseUrls.PROPERTY)
    }

    /**
     * Position is fixed at 3; the callback completes the future, and the wait ends after 20
     * seconds with a timeout.
     */
    private fun log(name: String, entry: String?, tab: String?, refObj: String?): Boolean {
        val sent = CompletableFuture<Boolean>()
        AnalyticsEventLogger.logEvent(name, entry, tab, 3, refObj, null, null, null, { ok: Boolean -> sent.complete(ok) }, 0)
        return sent.get(20, TimeUnit.SECONDS)
    }

    @Test
    fun aScreensEventReachesTheTelemetryServerWithTheUsersTargetAndItsNonBlankFields() {
        // NoSubscribe is what makes the target "free" in the properties below.
        BillingManager.initState.value = BillingState.NoSubscribe
        // The tab is a single space, so it is left out as blank.
        assertTrue(log("c000_hp_cli", "vip", " ", "home"))

        val records = server.handler(GapEventTrack::class.java).records
        assertEquals(1, records.size)
        assertEquals("c000_hp_cli", records[0].get("#event_name").asString)
        // Checks the exact JSON, including key order: target, entry, position as a string, then
        // ref_obj.
        assertEquals("{\"target\":\"free\",\"entry\":\"vip\",\"position\":\"3\",\"ref_obj\":\"home\"}", records[0].get("properties").toString())
    }

    @Test
    fun anEventNameHoldingADollarSignIsNotSentAndItsCallbackGetsFalse() {
        // The callback gets false and the server records nothing.
        assertFalse(log("\$pay_click", "vip", null, null))
        assertEquals(0, server.handler(GapEventTrack::class.java).records.size)
    }
}
