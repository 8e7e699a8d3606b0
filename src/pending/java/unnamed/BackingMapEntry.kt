/*
 * Presents one slot of a HashMapBase's parallel key and value arrays as a mutable map entry. The
 * entry snapshots modCount when it is created. Reading key or value, or calling setValue, throws
 * ConcurrentModificationException once the map's count has moved on.
 */
package unnamed

import java.util.ConcurrentModificationException

class BackingMapEntry(val map: HashMapBase, val index: Int) :
    MutableMap.MutableEntry<Any?, Any?> {

    val expectedModCount: Int = map.modCount

    fun checkForComodification() {
        if (map.modCount != expectedModCount)
            throw ConcurrentModificationException("The backing map has been modified after this entry was obtained.")
    }

    override fun equals(other: Any?): Boolean = other is Map.Entry<*,*> && other.key == key && other.value == value

    override val key: Any?
        get() {
            checkForComodification()
            return map.keys[index]
        }

    override val value: Any?
        get() {
            checkForComodification()
            return map.values!![index]
        }

    override fun hashCode() = (key?.hashCode() ?: 0).xor(value.hashCode())

    override fun setValue(newValue: Any?): Any? {
        checkForComodification()
        map.prepareForWrite()
        // The values array can be null, so it is created with the keys array's length the first
        // time a value is stored.
        val currentValues = map.values ?: arrayOfNulls<Any>(map.keys.size).also { map.values = it }
        val oldValue = currentValues[index]
        currentValues[index] = newValue
        return oldValue
    }

    override fun toString() = "$key=$value"
}
