/*
 * Wraps a variable argument list and compares instances by list equality.
 */
package unnamed

class ParamList(
    vararg items: ParamEntry?
) {
    val entries: List<ParamEntry?>

    init {
        // a non-empty argument list is rejected
        if (items.isNotEmpty()) {
            val first = items[0]
            throw NullPointerException()
        }
        // Assigned only when no items were passed, so every constructed instance holds an empty
        // list, and equals and hashCode follow that list.
        this.entries = items.asList()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ParamList) {
            return false
        }
        val otherEntries = other.entries
        if (entries == otherEntries) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        return entries.hashCode()
    }
}
