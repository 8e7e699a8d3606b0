/*
 * Wraps a Byte so that ordering and toString use its unsigned value 0..255 by masking with 0xFF,
 * so byte -1 becomes 255 and sorts above 127; equality and hashing use the raw byte.
 */
package unnamed

class UnsignedByte(@JvmField val value: Byte) : Comparable<UnsignedByte> {
    override fun compareTo(other: UnsignedByte): Int {
        return (value.toInt() and 0xFF).compareTo(other.value.toInt() and 0xFF)
    }

    override fun equals(other: Any?): Boolean {
        return other is UnsignedByte && value == other.value
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = (value.toInt() and 0xFF).toString()

    companion object
}
