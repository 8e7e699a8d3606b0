/*
 * Carries crop settings whose toString gives Gson JSON escaped for use inside a URI.
 */
package unnamed

import android.net.Uri

data class CropImageRoute(
    val uri: String? = null,
    val scale: Float = 1.0f,
    val label: String? = null
) {
    // Rendered as URL-encoded JSON
    override fun toString(): String {
        return Uri.encode(Gson().toJson(this))
    }
}
