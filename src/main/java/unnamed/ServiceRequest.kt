package unnamed

import androidx.annotation.Keep

/**
 * A request to the store server (RequestService): which config sections ([types], comma-separated)
 * an app wants for its version; the answer is DES-encrypted JSON like the config server's.
 */
@Keep
data class ServiceRequest(
    val app_id: String,
    val types: String,
    val version: String,
    val timestamp: String,
)
