package unnamed

import java.util.concurrent.ConcurrentHashMap

/** Which queued telemetry event a logged event marks in the session (AnalyticsEventLogger.logEvent). */
enum class QueueMarker { COLD_START, BUY_FLOW }

/**
 * The telemetry session GapTelemetry.initialize starts: the start event's parameters (set once per
 * session) and whether the cold-start and buy-flow events have been queued.
 */
class GapSession(@JvmField val context: Any, @JvmField val config: Any?) {
    @JvmField
    val sessionId: String = java.util.UUID.randomUUID().toString()

    @Volatile
    @JvmField
    var startParams: Map<String, Any?>? = null

    @Volatile
    var coldStartQueued = false
        private set

    @Volatile
    var buyFlowQueued = false
        private set

    fun markColdStartQueued() { coldStartQueued = true }

    fun markBuyFlowQueued() { buyFlowQueued = true }
}

/** AnalyticsEventLogger's event gate: enqueue runs a keyed event's action once per key. */
class AnalyticsHolder(@JvmField val kind: Int) {
    private val seen = ConcurrentHashMap.newKeySet<Any>()

    fun enqueue(key: Any, action: () -> Unit) {
        if (seen.add(key)) action()
    }
}
