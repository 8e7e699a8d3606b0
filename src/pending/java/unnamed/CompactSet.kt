/*
 * Keeps a set of arbitrary elements in the smallest shape that fits its count, so every method
 * switches on size first and casts storage to match. The two fields must always change together,
 * and clear resets both. Insertion order is kept in every shape, because the array grows by
 * appending and the big shape is a LinkedHashSet filled from the array in order.
 */
package unnamed

import java.util.Collections

@Suppress("CovariantEquals","ktlint:standard:function-signature")
class CompactSet : AbstractSetBase() {
    // One element is stored directly, two to four in an array, more in a LinkedHashSet.
    var storage: Any? = null

    override var size = 0

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<Any?> {
        return when (size) {
            0 -> Collections.emptySet<Any>().iterator()
            1 -> SingletonIterator(1, storage)
            in 2..4 -> ArrayIterator(storage as Array<out Any?>)
            else -> SetConverter.toSet(storage).iterator()
        }
    }

    override fun clear() {
        storage = null
        size = 0
    }

    @Suppress("UNCHECKED_CAST")
    override fun contains(element: Any?): Boolean {
        return when (size) {
            EMPTY_STATE -> false
            1 -> storage == element
            in 2..4 -> (storage as Array<Any?>).contains(element)
            else -> (storage as Set<Any?>).contains(element)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun add(element: Any?): Boolean {
        when (size) {
            // An empty set takes any element, null included, and afterwards contains(null) is true
            // because storage == null matches.
            EMPTY_STATE -> storage = element
            1 -> {
                if (storage == element) return false
                storage = arrayOf(storage, element)
            }

            in 2..4 -> {
                val storageArray = storage as Array<Any?>
                if (storageArray.contains(element)) return false
                // For example, a fourth distinct element grows a three-slot array to four slots,
                // and a fifth moves every element into a LinkedHashSet, so size 5 means the set
                // shape.
                storage = if (size == 4) {
                    linkedSetOf(*storageArray).also {
                        it.add(element)
                    }
                } else {
                    storageArray.copyOf(size + 1).also {
                        it[size] = element
                    }
                }
            }

            else -> {
                val modified = SetConverter.toSet(storage)
                if (!modified.add(element)) return false
            }
        }
        size++
        return true
    }

    companion object {
        const val EMPTY_STATE = 0
    }
}
