package unnamed

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.ConcurrentHashMap

/** Which queued telemetry event a logged event marks in the session (AnalyticsEventLogger.logEvent). */
enum class QueueMarker { COLD_START, BUY_FLOW }

/** The telemetry account the session reports under: the user's id (uid) and the start event's ref_obj. */
class AppConfig(@JvmField val uid: String?, @JvmField val refObject: String?)

/**
 * The telemetry session GapTelemetry.initialize starts: the start event's parameters (set once per
 * session) and the behaviour flags saying the cold-start and buy-flow events have been queued
 * (behavior_cold_start_queued, behavior_buy_flow_queued, kept in the session's preferences).
 */
class GapSession(@JvmField val context: Any, @JvmField val config: Any?) {
    @JvmField
    val sessionId: String = java.util.UUID.randomUUID().toString()

    @Volatile
    @JvmField
    var startParams: Map<String, Any?>? = null

    val preferences: SharedPreferences
        get() = (context as Context).getSharedPreferences("gap_session", Context.MODE_PRIVATE)

    fun markColdStartQueued() {
        preferences.edit().putBoolean("behavior_cold_start_queued", true).commit()
    }

    fun markBuyFlowQueued() {
        preferences.edit().putBoolean("behavior_buy_flow_queued", true).commit()
    }
}

/** AnalyticsEventLogger's event gate: enqueue runs a keyed event's action once per key. */
class AnalyticsHolder(@JvmField val kind: Int) {
    private val seen = ConcurrentHashMap.newKeySet<Any>()

    fun enqueue(key: Any, action: () -> Unit) {
        if (seen.add(key)) action()
    }
}
