/*
 * Turns a key and optional value into URI-encoded JSON as its string form.
 */
package unnamed

import android.net.Uri

data class HtmlRenderRoute(val key: String, val value: String?){
    override fun toString(): String {
        return Uri.encode(Gson().toJson(this))
    }
}
