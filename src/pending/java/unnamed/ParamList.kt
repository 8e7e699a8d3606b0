/*
 * Wraps a variable argument list and compares instances by list equality.
 */
package unnamed

class ParamList(
    vararg items: ParamEntry?
) {
    val entries: List<ParamEntry?>

    init {
        // an argument list whose first entry is null is rejected
        if (items.isNotEmpty()) {
            val first = items[0]
            if (first == null) {
                throw NullPointerException()
            }
        }
        // Holds the passed items, and equals and hashCode follow that list.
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
