/*
 * Checks that a tracked event is queued, uploaded to the stub server's GapEventTrack handler and
 * then removed from the queue, and that a batch signed with the wrong API secret is refused and
 * left queued. Each test starts a fresh StubServer and sets AppContextHolder before any telemetry
 * call. The queue is read back by opening the same Room database file.
 */
package unnamed

import androidx.room.Room
import com.dalsaren.worldroid.utils.network.BaseUrls
import com.melbelio.gap.telemetry.events.common.GapRecord
import com.melbelio.gap.telemetry.queue.GapQueueDatabase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.StubServer
import stubs.handlers.GapEventTrack

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GapTelemetryTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.startForApp()
        AppContextHolder.application = RuntimeEnvironment.getApplication()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(BaseUrls.PROPERTY)
    }

    /**
     * Opens its own Room instance on "gap-telemetry.db" to count the rows still queued, and closes
     * it in finally so no open handle outlives the call.
     */
    private fun queued(): Int = runBlocking {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), GapQueueDatabase::class.java, "gap-telemetry.db").build()
        try { db.queueDao().count() } finally { db.close() }
    }

    @Test
    fun trackedEventIsQueuedThenSentEncryptedAndSigned() = runBlocking {
        // join waits for the tracking job, so the upload is done before the asserts below read the
        // handler's records.
        GapTelemetry.trackEvent("\$pay_click", mapOf("order_id" to "o-1", "skipped" to null)).join()

        val records = server.handler(GapEventTrack::class.java).records
        assertEquals(1, records.size)
        assertEquals("\$pay_click", records[0].get("#event_name").asString)
        assertEquals("track", records[0].get("#type").asString)
        // The "skipped" property had a null value and is expected to be dropped, which leaves only
        // order_id.
        assertEquals("{\"order_id\":\"o-1\"}", records[0].get("properties").toString())
        assertEquals(RuntimeEnvironment.getApplication().packageName, records[0].getAsJsonObject("device_context").get("#bundle_id").asString)
        // An empty queue shows that the sent record was deleted after the upload.
        assertEquals(0, queued())
    }

    @Test
    fun batchWithAWrongSignatureIsRefusedAndStaysQueued() = runBlocking {
        // Only apiSecret differs from the defaults, so the refusal comes from the signature alone.
        val config = ApiConfig.default().copy(apiSecret = "not-the-secret")
        val uploader = GapTelemetryUploader(RuntimeEnvironment.getApplication(), config)
        uploader.enqueue(GapRecord("2024-01-01 00:00:00.000", "track", "c000_hp_cli", null, mapOf("label" to "x")))
        val emptied = CompletableDeferred<Boolean>()
        // The flush callback reports whether the queue ended up empty; join waits for the flush
        // before await reads that result.
        uploader.flush { emptied.complete(it) }.join()

        assertFalse(emptied.await())
        assertEquals(0, server.handler(GapEventTrack::class.java).records.size)
        assertEquals(1, queued())
    }
}
