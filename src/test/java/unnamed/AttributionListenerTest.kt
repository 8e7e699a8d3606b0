/*
 * Checks that conversion data handed to AttributionListener reaches three places: the in-memory
 * userInfo flow, the stored user type, and an install attribution event posted to the stub server.
 * Each test starts a fresh stub server and resets the repository flow. Teardown stops the server
 * and clears BaseUrls.PROPERTY, so no later test inherits them.
 */
package unnamed

import com.dalsaren.worldroid.utils.af.AFUserInfo
import com.dalsaren.worldroid.utils.af.AFUserType
import com.dalsaren.worldroid.utils.network.BaseUrls
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer
import stubs.handlers.GapEventTrack

@RunWith(RobolectricTestRunner::class)
class AttributionListenerTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.startForApp()
        // Resetting to false and an empty AFUserInfo means the first assertion can only pass if
        // the listener itself wrote both the flag and the info.
        AttributionRepository.userInfo.value = false to AFUserInfo()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(BaseUrls.PROPERTY)
    }

    @Test
    fun conversionDataSetsTheUserTypeStoresItAndReportsTheInstallAttribution() {
        val data = mapOf<String, Any>("af_status" to "Non-organic", "media_source" to "googleadwords_int", "campaign" to "spring", "is_first_launch" to true)
        AttributionListener(0L, "uid-1").onConversionDataSuccess(data)

        assertEquals(true to AFUserInfo("googleadwords_int", AFUserType.ADWORDS), AttributionRepository.userInfo.value)
        // A read racing DataStore's first write of the file can throw FileNotFoundException: read again.
        idleMainUntil(failure = { "the stored user type is not ADWORDS" }) { runCatching { runBlocking { AttributionRepository.getUserType() } }.getOrNull() == AFUserType.ADWORDS }
        // The event is sent asynchronously, so the test polls the stub's recorded GapEventTrack
        // requests for up to 60 seconds before it reads the first matching record.
        idleMainUntil(timeoutMs = 60_000) { server.handler(GapEventTrack::class.java).records.any { it.get("#event_name").asString == "\$install_attribution" } }
        val event = server.handler(GapEventTrack::class.java).records.first { it.get("#event_name").asString == "\$install_attribution" }
        // The data was a non-organic googleadwords_int install with is_first_launch true, and the
        // event must report it as paid_self with is_first_install true.
        assertEquals("paid_self", event.getAsJsonObject("properties").get("attr_type").asString)
        assertEquals(true, event.getAsJsonObject("properties").get("is_first_install").asBoolean)
    }
}
