package unnamed

class SpecList(
    vararg specs: Spec?,
) {
    init {
        // Any non-empty input fails with a null dereference.
        if (specs.isNotEmpty()) {
            throw NullPointerException()
        }
    }

    /**
     * Only a call with no arguments gets past init, so items is always empty.
     */
    val items: List<*> = ArrayUtils.asList(specs)

    override fun hashCode(): Int = items.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpecList) return false
        return items == other.items
    }
}
