package unnamed

class KeyValuePair(val key: KeyHolder, val value: Any) {
    override fun equals(other: Any?): Boolean {
        if (other !is KeyValuePair) return false
        return key == other.key && value == other.value
    }

    /**
     * Keys that are equal must share an id, or this hash breaks equals.
     */
    override fun hashCode(): Int = key.id.hashCode() + value.hashCode()

    override fun toString(): String = "(${key.id}, $value)"
}
