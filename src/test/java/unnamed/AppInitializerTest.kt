package unnamed

import com.dalsaren.worldroid.utils.network.BaseUrls
import com.dalsaren.worldroid.utils.resource.catalog.CatalogDirectory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StubServer
import stubs.handlers.GapEventTrack
import stubs.handlers.RemoteConfig

@RunWith(RobolectricTestRunner::class)
class AppInitializerTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.startForApp()
        GapTelemetry.session = null
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(BaseUrls.PROPERTY)
    }

    private fun startEvents() = server.handler(GapEventTrack::class.java).records.filter { it.get("#event_name").asString == "a000_app_start_pure" }

    @Test
    fun theStartViewModelRunsTheAppsStartJobs() {
        val start = AppInitializer(RuntimeEnvironment.getApplication())

        // telemetry: the session starts and its start event reaches the telemetry server
        idleMainUntil { startEvents().isNotEmpty() }
        assertNotNull(GapTelemetry.session!!.startParams)
        // attribution: AppsFlyer is started and its request event is tracked
        idleMainUntil { server.handler(GapEventTrack::class.java).records.any { it.get("#event_name").asString == "a000_af_request" } }
        // billing: the app's Play Billing client is the one the start built
        assertNotNull(BillingManager.client)
        assertSame(BillingManager.client, BillingManager.billingClient)
        // remote config: the config server is asked for its sections
        idleMainUntil { server.handler(RemoteConfig::class.java).requestedTypes.isNotEmpty() }
        // catalog sync: the widget catalog holds the catalog server's menus
        idleMainUntil { CatalogCache.state.value.data is CatalogDirectory }
        assertEquals(listOf("Popular", "New"), (CatalogCache.state.value.data as CatalogDirectory).menus.map { it.name })
        start.clearResources()
    }

    @Test
    fun theStartEventIsSentOncePerSession() {
        AppInitializer(RuntimeEnvironment.getApplication())
        idleMainUntil { startEvents().isNotEmpty() }
        AppInitializer(RuntimeEnvironment.getApplication())
        Thread.sleep(500)
        assertEquals(1, startEvents().size)
        assertEquals(true, GapTelemetry.session!!.preferences.getBoolean("behavior_cold_start_queued", false))
    }
}
