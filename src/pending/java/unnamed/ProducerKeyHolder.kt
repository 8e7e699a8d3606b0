/*
 * Wraps an owner and a selector as a ProducerKey.
 */
package unnamed

class ProducerKeyHolder(
    private val owner: KeyOwner,
    private val selector: (KeyOwner) -> Any?,
) : ProducerKey {
    /**
     * The key is read once at construction, while equals and hashCode read owner.value on each
     * call and compare the selector by identity.
     */
    private val key = owner.value

    override fun getKey(): Any? = key

    override fun equals(other: Any?): Boolean {
        if (other is ProducerKeyHolder) {
            @Suppress("UNCHECKED_CAST")
            return owner.value == other.owner.value && selector === other.selector
        }
        return false
    }

    override fun hashCode(): Int {
        var result = owner.value.hashCode()
        result = 31 * result + selector.hashCode()
        return result
    }
}
