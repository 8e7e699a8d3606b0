package unnamed

import android.net.Uri

data class ResourceKey(val a: Int, val b: String) {
    override fun toString(): String {
        // Returns the string from Gson().g percent-encoded by Uri.encode, usable inside a URI.
        return Uri.encode(Gson().g(this))
    }
}
