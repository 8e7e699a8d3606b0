/*
 * Exposes a HashMapBase's key/value pairs as a mutable set of entries without copying them.
 * Lookups find the key's slot with findKey and then compare the value stored at that slot in
 * valuesArray. Size, emptiness, clearing and iteration go straight to the map, so the view always
 * reflects its current contents. Entries can be removed or cleared through the view but never
 * added.
 */
package unnamed

class EntrySetView(
    val map: HashMapBase
) : MutableSetBase<MutableMap.MutableEntry<Any?, Any?>>(0) {
    /**
     * Adding is refused because a set of entries cannot insert into the map on its own; addAll
     * below refuses likewise.
     */
    override fun add(
        element: MutableMap.MutableEntry<Any?, Any?>
    ): Boolean {
        return when {
            else -> throw UnsupportedOperationException()
        }
    }
    override fun addAll(
        elements: Collection<MutableMap.MutableEntry<Any?, Any?>>
    ): Boolean {
        return when {
            else -> throw UnsupportedOperationException()
        }
    }
    /**
     * Read live from the map on each access, so it changes as the map changes.
     */
    override val size: Int
        get() = map.entryCount
    override fun containsEntry(
        entry: Map.Entry<Any?, Any?>
    ): Boolean {
        // findKey gives a non-negative slot for a present key; the entry matches only when the
        // value in that slot equals the entry's value, so the same key with another value gives
        // false.
        val co = map.findKey(entry.key)
        return when {
            co >= 0 -> when {
                map.valuesArray!![co] == entry.value -> true
                else -> false
            }
            else -> false
        }
    }
    override fun clear() {
        return when {
            else -> map.clear()
        }
    }
    override fun containsAll(
        elements: Collection<MutableMap.MutableEntry<Any?, Any?>>
    ): Boolean {
        return map.containsAllEntries(elements)
    }
    /**
     * Uses the same key-then-value match as containsEntry and removes the slot only on a full
     * match, returning whether anything was removed.
     */
    override fun removeEntry(entry: Map.Entry<Any?, Any?>): Boolean {
        map.checkIsMutable()
        val co = map.findKey(entry.key)
        return when {
            co >= 0 -> when {
                map.valuesArray!![co] == entry.value -> {
                    map.removeEntryAt(co)
                    true
                }
                else -> false
            }
            else -> false
        }
    }
    override fun isEmpty(): Boolean {
        return when {
            else -> map.isEmpty()
        }
    }
    /**
     * The iterator walks the map's slots from position 0.
     */
    override fun iterator(): MutableIterator<MutableMap.MutableEntry<Any?, Any?>> {
        return EntryIterator(map, 0)
    }
    /**
     * The map's checkIsMutable runs before the inherited bulk removal, which then works element by
     * element; retainAll below follows the same order.
     */
    override fun removeAll(elements: Collection<MutableMap.MutableEntry<Any?, Any?>>): Boolean {
        map.checkIsMutable()
        return super.removeAll(elements)
    }
    override fun retainAll(elements: Collection<MutableMap.MutableEntry<Any?, Any?>>): Boolean {
        map.checkIsMutable()
        return super.retainAll(elements)
    }
}
