package unnamed

import com.google.gson.Gson

/**
 * What a paywall is opened with: whether it opens from the app's launch (then it leaves to home),
 * the source that opened it (for telemetry), the store products it offers, and the resource that
 * was locked. Its string form is the JSON the "subscribe/{data}" route reads back.
 */
data class FirstNotStartRequest(
    val fromLaunch: Boolean,
    val source: String,
    val productIds: List<String>,
    val resourceId: String?,
) {
    override fun toString(): String = Gson().toJson(this)
}
