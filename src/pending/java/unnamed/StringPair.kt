/*
 * Holds two strings compared by value, hashing from both, and text() returns them joined with
 * nothing between.
 */
package unnamed

class StringPair(val first: String, val second: String) : UiHelper() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringPair) return false
        if (first != other.first) return false
        if (second != other.second) return false
        return true
    }

    override fun hashCode(): Int = 31 * first.hashCode() + second.hashCode()

    override fun text(): String = first + second
}
