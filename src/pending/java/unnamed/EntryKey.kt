/*
 * Keys entries by key alone: equals and hashCode ignore the tag, so entries that differ only in
 * tag are equal.
 */
package unnamed

class EntryKey(
    val key: ClassIdentifier,
    val tag: EntryTag
) {
    override fun equals(other: Any?): Boolean {
        if (other !is EntryKey) return false
        return key == other.key
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }
}
