package unnamed

import android.net.Uri

data class ResourceKey(val a: Int, val b: String) {
    override fun toString(): String {
        // Returns the string from Gson().toJson percent-encoded by Uri.encode, usable inside a URI.
        return Uri.encode(Gson().toJson(this))
    }
}
