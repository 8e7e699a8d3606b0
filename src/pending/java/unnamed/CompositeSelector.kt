/*
 * Answers matching, lookup, emptiness and iteration over annotation entries by branching on type:
 * 0 holds a list of entries, 1 holds nested Annotations searched in list order, and any other
 * value holds a single TreePath. The path constructor fixes type 2, while the list constructor
 * relies on the caller to pass a type that fits the list's contents, since every branch casts
 * elements.
 */
package unnamed

/**
 * Entry collection in one of three modes: a plain list of entries (0), a composition
 * of other collections (1), or a single target path that yields [MatchedEntry] (2).
 */
class CompositeSelector : Annotations {
    val type: Int
    val elements: Any

    constructor(type: Int, elements: List<*>) {
        this.type = type
        this.elements = elements
    }

    constructor(target: TreePath) {
        this.type = 2
        this.elements = target
    }

    override fun matches(path: TreePath): Boolean {
        return when (type) {
            0 -> hasEntry(this, path)
            1 -> {
                // any() stops at the first nested selector that matches.
                val selectors = elements as List<Annotations>
                selectors.any { it.matches(path) }
            }
            else -> {
                hasEntry(this, path)
            }
        }
    }

    override val isEmpty: Boolean
        get() = when (type) {
            0 -> (elements as List<*>).isEmpty()
            // An empty nested list counts as empty, because all() returns true when there are no
            // elements.
            1 -> (elements as List<Annotations>).all { it.isEmpty }
            else -> false
        }

    override fun iterator(): Iterator<AnnotationEntry> {
        return when (type) {
            0 -> (elements as List<AnnotationEntry>).iterator()
            // Yields every nested collection's entries in turn, following the list order.
            1 -> (elements as List<Annotations>).asSequence().flatten().iterator()
            else -> emptyList<AnnotationEntry>().iterator()
        }
    }

    override fun find(path: TreePath): AnnotationEntry? {
        return when (type) {
            0 -> findFirstByKey(this, path)
            1 -> {
                val selectors = elements as List<Annotations>
                // Returns the first non-null result, so later selectors are not queried once one
                // finds an entry.
                selectors.asSequence()
                    .mapNotNull { it.find(path) }
                    .firstOrNull()
            }
            else -> if (path == elements as TreePath) MatchedEntry else null
        }
    }

    override fun toString(): String {
        return when (type) {
            // Only the plain entry list prints its contents; the other modes use the default
            // representation.
            0 -> elements.toString()
            else -> super.toString()
        }
    }
}
