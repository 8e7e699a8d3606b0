/*
 * Turns the pair into Gson JSON, then percent-encodes it with Uri.encode.
 */
package unnamed

import android.net.Uri

data class StringPair2(
    val first: String,
    val second: String,
) {
    override fun toString(): String {
        val json = Gson().toJson(this)
        return Uri.encode(json)
    }
}
