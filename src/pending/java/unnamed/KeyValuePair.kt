package unnamed

import androidx.glance.action.ActionParameters

class KeyValuePair(val key: ActionParameters.Key<*>, val value: Any) {
    override fun equals(other: Any?): Boolean {
        if (other !is KeyValuePair) return false
        return key == other.key && value == other.value
    }

    /**
     * Keys that are equal must share a name, or this hash breaks equals.
     */
    override fun hashCode(): Int = key.name.hashCode() + value.hashCode()

    override fun toString(): String = "(${key.name}, $value)"
}
