/*
 * Pairs two strings whose equality and hash use both fields, and whose toKey joins them with a
 * colon, as in "a:b".
 */
package unnamed

class NamedPair(
    val first: String,
    val second: String,
) : UiHelper() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NamedPair) return false

        if (first != other.first) return false
        if (second != other.second) return false

        return true
    }

    override fun hashCode(): Int = 31 * first.hashCode() + second.hashCode()
    override fun toKey() = "$first:$second"
}
