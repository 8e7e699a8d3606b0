/*
 * Iterates over the map through an index and serves as its own Map.Entry: next returns the
 * iterator itself, and key, value and setValue read or write the map at the current index. As a
 * result, a returned entry shows whatever position the iterator has moved to, and it cannot be
 * kept. entryValid is set by next and cleared by remove, and every entry access checks it first.
 * remove lowers both index and end, so the following next returns the same index again over a
 * range that is one shorter.
 */
package unnamed

class HashMapEntryIterator(
    val map: rr
) : MutableIterator<MutableMap.MutableEntry<Any?, Any?>?>, MutableMap.MutableEntry<Any?, Any?> {

    var entryValid: Boolean = false
    /**
     * If map.i is 3, end becomes 2, and next moves index through 0, 1 and 2 before hasNext turns
     * false.
     */
    var end: Int = map.i - 1
    var index: Int = -1

    override fun hasNext(): Boolean {
        return index < end
    }

    override fun next(): MutableMap.MutableEntry<Any?, Any?>? {
        if (!hasNext()) {
            // Returns null only if the error helper returns rather than throwing.
            IteratorErrors.noSuchElement()
            return null
        }
        index++
        entryValid = true
        return this
    }

    override fun remove() {
        if (!entryValid) {
            ThrowHelper.illegalState()
            return
        }
        map.g(index)
        // When remove is called at index 1, index drops to 0 and end drops by one, so the next
        // call to next visits index 1 again.
        index--
        end--
        entryValid = false
    }

    override val key: Any?
        get() {
            if (!entryValid) {
                Logger2.illegalState("This container does not support retaining Map.Entry objects")
                return null
            }
            return map.f(index)
        }

    override val value: Any?
        get() {
            if (!entryValid) {
                Logger2.illegalState("This container does not support retaining Map.Entry objects")
                return null
            }
            return map.i(index)
        }

    override fun setValue(value: Any?): Any? {
        if (!entryValid) {
            Logger2.illegalState("This container does not support retaining Map.Entry objects")
            return null
        }
        return map.h(index, value)
    }

    override fun equals(other: Any?): Boolean {
        if (!entryValid) {
            Logger2.illegalState("This container does not support retaining Map.Entry objects")
            return false
        }
        if (other !is Map.Entry<*, *>) return false
        // Both key and value must match the map's pair at the current index.
        val equivalent = other.key == map.f(index) && other.value == map.i(index)
        if (!equivalent) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        if (!entryValid) {
            Logger2.illegalState("This container does not support retaining Map.Entry objects")
            return 0
        }
        val keyHash = map.f(index)?.hashCode() ?: 0
        val valueHash = map.i(index)?.hashCode() ?: 0
        // Null keys or values count as 0, as the Map.Entry hash contract requires.
        return keyHash xor valueHash
    }

    override fun toString(): String {
        return "$key=$value"
    }
}
