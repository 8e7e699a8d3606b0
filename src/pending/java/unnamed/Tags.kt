/*
 * Wraps a map so that equality, hash and text form depend only on the map's contents.
 */
package unnamed

import java.util.Objects

data class Tags(
    val tags: Map<*, *>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Tags && tags == other.tags
    }

    override fun hashCode(): Int = tags.hashCode()

    override fun toString(): String = "Tags(tags=$tags)"

    companion object {
        /**
         * EMPTY wraps the shared empty map, and requireNonNull throws if that map is null.
         */
        val EMPTY = Tags(Objects.requireNonNull(ComparatorHolder.emptyMap))
    }
}
