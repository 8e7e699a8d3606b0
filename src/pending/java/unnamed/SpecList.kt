package unnamed

class SpecList(
    vararg specs: Spec?,
) {
    init {
        // A null spec fails with a null dereference.
        if (specs.contains(null)) {
            throw NullPointerException()
        }
    }

    /**
     * The specs in the order given, none of them null.
     */
    val items: List<*> = ArrayUtils.asList(specs)

    override fun hashCode(): Int = items.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpecList) return false
        return items == other.items
    }
}
