package unnamed

import com.melbelio.gap.telemetry.events.common.GapRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's GAP telemetry front: track() turns an event into a GapRecord, queues it in the
 * GapQueueDatabase and has GapTelemetryUploader send the queue to api/gap/event/track.
 */
object EventTracker {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Built on first use, over the application and the telemetry account of ApiConfig. */
    @JvmStatic
    val uploader: GapTelemetryUploader by lazy { GapTelemetryUploader(AppContextHolder.application, ApiConfig.default()) }

    /** The signed-in account, sent with every record when set. */
    @JvmStatic
    @Volatile
    var accountId: String? = null

    /** Queues the event and sends the queue; the returned job ends after the send. */
    @JvmStatic
    @JvmOverloads
    fun track(eventName: String, properties: Map<String, Any?>? = null, priority: PriorityLevel = PriorityLevel.NORMAL): Job {
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
        val values = LinkedHashMap<String, Any>()
        properties?.forEach { (key, value) -> if (value != null) values[key] = value }
        val record = GapRecord(time, "track", eventName, accountId, values)
        return scope.launch {
            uploader.enqueue(record, priority)
            uploader.flush(priority).join()
        }
    }
}
