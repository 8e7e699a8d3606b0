/*
 * Checks OfferCodeClaimer.claimOfferCode against a running stub server and a stopped one. With the
 * server up, the claim returns LoadStateInitial. Once the server is stopped, the claim returns
 * LoadStateSuccess and leaves BillingManager not subscribing. assertSame compares the returned
 * state objects by identity.
 */
package unnamed

import android.provider.Settings
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class OfferCodeClaimerTest {
    @Test
    fun noCodeIsRedeemableAndAFailedClaimEndsQuietly() {
        val server = StubServer.startForApp()
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        // A fixed ANDROID_ID for the claim requests.
        Settings.Secure.putString(AppContextHolder.application.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        try {
            assertSame("logged in, claimed, no code given", LoadStateInitial, runBlocking { OfferCodeClaimer.claimOfferCode() })
        } finally {
            // Stopping the server here is what makes the second claim below run with no server.
            server.stop()
        }
        assertSame("server gone: the claim could not be made", LoadStateSuccess, runBlocking { OfferCodeClaimer.claimOfferCode() })
        assertFalse(BillingManager.isSubscribing())
    }
}
