/*
 * A PredicateSource holding a flat entry list (kind 0), a list of child sources (kind 1) or a
 * single key (kind 2), with every query dispatched on kind. Child lists are searched lazily, and
 * the searches stop at the first hit.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
class PredicateGroup : PredicateSource {
    // 0：条目列表，1：子集合列表，2：单个键
    val kind: Int
    val content: Any

    /**
     * The unchecked casts in the methods assume content matches kind.
     */
    constructor(content: List<*>, kind: Int) {
        this.kind = kind
        this.content = content
    }

    constructor(content: PredicateKey) {
        this.kind = 2
        this.content = content
    }

    override fun matches(key: PredicateKey): Boolean = when (kind) {
        0 -> FileJoiner.defaultMatches(this, key)
        1 -> (content as List<PredicateSource>).asSequence().any { it.matches(key) }
        else -> FileJoiner.defaultMatches(this, key)
    }

    override fun find(key: PredicateKey): PredicateEntry? = when (kind) {
        0 -> FileJoiner.defaultFind(this, key)
        // Returns the first non-null result, in child order.
        1 -> (content as List<PredicateSource>).asSequence().mapNotNull { it.find(key) }.firstOrNull()
        else -> if (key == content as PredicateKey) MatchedEntry else null
    }

    override fun isEmpty(): Boolean = when (kind) {
        0 -> (content as List<*>).isEmpty()
        // all() is true on an empty list, so a group with no children counts as empty.
        1 -> (content as List<PredicateSource>).all { it.isEmpty() }
        else -> false
    }

    override fun iterator(): Iterator<PredicateEntry> = when (kind) {
        0 -> (content as List<PredicateEntry>).iterator()
        // Yields the children's entries one child after another.
        1 -> (content as List<PredicateSource>).asSequence().flatMap { it.asSequence() }.iterator()
        else -> emptyList<PredicateEntry>().iterator()
    }

    override fun toString(): String = when (kind) {
        0 -> content.toString()
        else -> super.toString()
    }
}
