package unnamed

/**
 * Kind 0 compares, hashes and prints by key and value; any other kind keeps identity semantics.
 */
open class ImmutableEntry<out K, out V>(
    val kind: Int,
    final override val key: K,
    override val value: V,
) : Map.Entry<K, V> {

    override fun toString(): String = when (kind) {
        0 -> "$key=$value"
        else -> super.toString()
    }

    override fun hashCode(): Int = when (kind) {
        // Key hash xor value hash, with null as 0, so kind-0 entries hash like standard Map.Entry
        // implementations.
        0 -> (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)
        else -> super.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (kind != 0) return super.equals(other)
        // Any Map.Entry with equal key and value matches.
        if (other !is Map.Entry<*, *>) return false

        return other.key == key && other.value == value
    }
}
