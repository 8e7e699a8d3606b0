/*
 * Key/value string pair that is equal on both fields. hashCode is the key hash times 31 plus the
 * value hash, and toString gives Gson JSON encoded with Uri.encode.
 */
package unnamed

import android.net.Uri

class ParamPair(val key: String, val value: String) {
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is ParamPair) {
            false
        } else if (key != other.key) {
            false
        } else {
            value == other.value
        }
    }

    override fun hashCode(): Int {
        var result: Int = key.hashCode()
        result = result * 31 + value.hashCode()
        return result
    }

    override fun toString(): String {
        return Uri.encode(Gson().toJson(this))
    }
}
