/*
 * Wraps a Short whose ordering and text use the masked 0..65535 value, while equality and hash use
 * the raw value; both views agree because the mask is one-to-one.
 */
package unnamed

// Holds a 16-bit value that is compared and printed as unsigned.
class UnsignedShort(@JvmField val value: Short) : Comparable<UnsignedShort> {
    override fun compareTo(other: UnsignedShort): Int {
        // Masking turns -1 into 65535, so it sorts above 32767 rather than below 0.
        return (value.toInt() and 0xFFFF).compareTo(other.value.toInt() and 0xFFFF)
    }

    override fun equals(other: Any?): Boolean {
        return other is UnsignedShort && value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return (value.toInt() and 0xFFFF).toString()
    }

    companion object
}
