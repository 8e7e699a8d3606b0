package unnamed

import android.content.Context
import com.melbelio.gap.telemetry.events.common.GapRecord
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's GAP telemetry front: trackEvent() turns an event into a
 * GapRecord, queues it in the GapQueueDatabase and has GapTelemetryUploader send the queue to
 * api/gap/event/track.
 */
object GapTelemetry {
    /** A failed send or a missing application ends only that event's job: telemetry never stops the app. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, error -> error.message })

    private var client: Triple<Any, ApiConfig, GapTelemetryUploader>? = null

    /**
     * Built on first use, over the application and the telemetry account of ApiConfig; built again
     * only when either changes (a new application or server, as between tests).
     */
    @JvmStatic
    val telemetryClient: GapTelemetryUploader
        get() = synchronized(this) {
            val app = AppContextHolder.application
            val config = ApiConfig.default()
            client?.takeIf { it.first === app && it.second == config }?.third
                ?: GapTelemetryUploader(app, config).also { client = Triple(app, config, it) }
        }

    /** The signed-in account, sent with every record when set. */
    @JvmStatic
    @Volatile
    var accountId: String? = null

    /** The session started by initialize (null before); AnalyticsEventLogger marks queued events in it. */
    @JvmStatic
    @Volatile
    var session: GapSession? = null

    @JvmStatic
    val sessionTracker: GapSession? get() = session

    /** The telemetry account of the session (uid = the signed-in account); set by initialize. */
    @JvmStatic
    @Volatile
    var appConfig: AppConfig? = null

    /** Reads the device's advertising id; set by initialize. */
    @Volatile
    var advertisingId: (suspend (Context) -> String?)? = null

    /** Starts this process's telemetry session (once), with its account and the advertising-id reader. */
    @JvmStatic
    fun initialize(context: Context, advertisingId: (suspend (Context) -> String?)?) {
        if (session != null) return
        this.advertisingId = advertisingId
        val config = AppConfig(accountId, null)
        appConfig = config
        session = GapSession(context.applicationContext, config)
    }

    /**
     * Queues the event and sends the queue; [onQueued] runs once the record is queued, [callback]
     * learns whether the queue was emptied, and the returned job ends after the send.
     */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(
        eventName: String,
        properties: Map<String, Any?>? = null,
        priority: PriorityLevel? = null,
        callback: ((Boolean) -> Unit)? = null,
        onQueued: (() -> Unit)? = null,
    ): Job {
        val level = priority ?: PriorityLevel.NORMAL
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
        val values = LinkedHashMap<String, Any>()
        properties?.forEach { (key, value) -> if (value != null) values[key] = value }
        val record = GapRecord(time, "track", eventName, accountId, values)
        return scope.launch {
            telemetryClient.enqueue(record, level)
            onQueued?.invoke()
            telemetryClient.flush(level, callback).join()
        }
    }

    /**
     * The name the screens call it by; a request's id, flow, result and duration go into the
     * properties as request_id, flow_type, result and duration_ms.
     */
    @JvmStatic
    @JvmOverloads
    fun track(
        eventName: String,
        properties: Map<String, Any?>? = null,
        priority: PriorityLevel? = null,
        sessionId: String? = null,
        flowType: FlowType? = null,
        outcome: String? = null,
        durationMs: Long? = null,
    ): Job {
        val values = LinkedHashMap<String, Any?>()
        properties?.let { values.putAll(it) }
        sessionId?.let { values["request_id"] = it }
        flowType?.let { values["flow_type"] = it.name.lowercase() }
        outcome?.let { values["result"] = it }
        durationMs?.let { values["duration_ms"] = it }
        return trackEvent(eventName, values, priority)
    }
}
