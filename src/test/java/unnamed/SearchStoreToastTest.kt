/*
 * Checks that when no billing store answers, building the search view model alone shows the
 * purchases-unavailable toast and leaves the user not subscribing.
 */
package unnamed

import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.billing.BillingState
import com.dalsaren.worldroid.utils.network.BaseUrls
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SearchStoreToastTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.startForApp()
        AppContextHolder.application = RuntimeEnvironment.getApplication()
    }

    @After
    fun tearDown() {
        // BillingManager's state is shared across tests, so it is reset to Init or the next test
        // would start with this test's connection result.
        BillingManager.initState.value = BillingState.Init
        server.stop()
        System.clearProperty(BaseUrls.PROPERTY)
    }

    @Test
    fun withNoStoreTheSearchPageSaysPurchasesCantBeMade() {
        PurchaseManager.connect(null, null) // the app start's connection: no store answers here
        // The wait ends once the connection attempt has moved the state off Init.
        idleMainUntil { BillingManager.initState.value != BillingState.Init }
        val app = RuntimeEnvironment.getApplication()

        // Constructing the view model is the whole trigger, and the instance is never used.
        SearchViewModel(ArgumentsBundle(), SearchHistoryStore(app))

        idleMainUntil(failure = { "toast: ${ShadowToast.getTextOfLatestToast()}" }) {
            ShadowToast.getTextOfLatestToast() == app.getString(R.string.tip_945)
        }
        assertFalse(BillingManager.isSubscribing())
    }
}
