/*
 * A dotted qualified name kept as a path string, where the empty path is the root. Parent and
 * short name are worked out lazily by scanning the path from its end for the last dot that is not
 * inside backticks. Both results are then cached in transient fields. A SafeQualifiedName wrapper
 * is also cached lazily. Equality and hashing use the path alone.
 */
package unnamed

import java.util.regex.Pattern

class QualifiedName {
    val path: String

    /**
     * Filled by the two-argument constructor or lazily by getUnsafe, and skipped during
     * serialization.
     */
    @Transient
    @JvmField
    var unsafe: SafeQualifiedName? = null

    constructor(path: String) {
        this.path = path
    }

    constructor(unsafe: SafeQualifiedName?, path: String) : this(path) {
        this.unsafe = unsafe
    }

    /**
     * True when a wrapper is cached or the path has no '<'; for example "a.List<b>" with no
     * wrapper gives false.
     */
    fun hasNoTypeArguments(): Boolean {
        return unsafe != null || path.indexOf('<') < 0
    }

    val isRoot: Boolean
        get() = path.length == 0

    @Transient
    @JvmField
    var parent: QualifiedName? = null

    companion object {
        @JvmStatic
        fun segmentsOf(name: QualifiedName): MutableList<ItemKey2> {
            // Recursion climbs to the root, which returns an empty list, and each level then
            // appends its own short name, so "a.b.c" yields [a, b, c].
            if (name.isRoot) {
                return ArrayList<ItemKey2>()
            }
            val list = segmentsOf(name.getParent()!!)
            list.add(name.getShortName()!!)
            return list
        }

        private val SPLITTER: Pattern = Pattern.compile("\\.")

        /**
         * toString prints this special name for the root, since the root's path is empty.
         */
        @JvmField
        val ROOT: ItemKey2 = ItemKey2.special("<root>")
    }

    @Transient
    @JvmField
    var shortName: ItemKey2? = null

    /**
     * Presetting parent and short name means getParent and getShortName never need to parse the
     * path.
     */
    constructor(path: String, parent: QualifiedName?, shortName: ItemKey2?) : this(path) {
        this.parent = parent
        this.shortName = shortName
    }

    fun child(segment: ItemKey2): QualifiedName {
        // A child of the root gets the bare segment as its path, so there is no leading dot; for
        // example child "b" of "a" gives "a.b".
        val s = if (this.isRoot) segment.asString() else path + "." + segment.asString()
        return QualifiedName(s, this, segment)
    }

    /**
     * Sets both shortName and parent in one pass, so either getter fills the cache for the other.
     */
    private fun splitLast() {
        val path = path
        val pathLength = path.length
        // Find last dot not within backticks( dots can exist in quotes)
        var closeOpenBackTicks = 0
        var lastDotIndex = -1
        var idx = pathLength - 1
        while (idx >= 0) {
            when (path[idx]) {
                // a backslash skips the character after it
                '\\' -> {
                    // Because the scan runs backwards, this extra decrement skips the character
                    // that comes before the backslash in the path.
                    idx--
                }

                '.' -> {
                    if (closeOpenBackTicks == 0) {
                        lastDotIndex = idx
                        break
                    }
                }

                '`' -> {
                    // Each backtick toggles the quoted state, so dots between a pair are ignored;
                    // for "a.`b.c`" the last dot found is at index 1, giving short name "`b.c`"
                    // and parent "a".
                    closeOpenBackTicks = closeOpenBackTicks xor 1
                }
            }
            idx--
        }

        if (lastDotIndex >= 0) {
            this.shortName = ItemKey2.fromString(path.substring(lastDotIndex + 1))
            this.parent = QualifiedName(path.substring(0, lastDotIndex))
        } else {
            this.shortName = ItemKey2.fromString(path)
            // With no unquoted dot the whole path is the short name and the parent is the root's
            // unsafeName.
            this.parent = SafeQualifiedName.ROOT.unsafeName
        }
    }

    /**
     * Returns the cached parent or parses it; for the root it calls Logger2.fail("root") and
     * returns null if that call returns.
     */
    fun getParent(): QualifiedName? {
        parent?.let { return it }
        return if (!this.isRoot) {
            splitLast()
            parent!!
        } else {
            Logger2.fail("root")
            null
        }
    }

    fun getShortName(): ItemKey2? {
        shortName?.let { return it }
        return if (!this.isRoot) {
            splitLast()
            shortName!!
        } else {
            Logger2.fail("root")
            null
        }
    }

    /**
     * Only the path is compared; cached parent, short name and wrapper do not affect equality,
     * matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is QualifiedName) {
            return false
        }
        if (this.path != other.path) {
            return false
        }
        return true
    }

    fun getUnsafe(): SafeQualifiedName {
        // Creates the wrapper on first use and stores it, so later calls return the same instance.
        return unsafe ?: SafeQualifiedName(this).also { unsafe = it }
    }

    override fun toString(): String {
        return if (this.isRoot) ROOT.asString() else path
    }

    override fun hashCode() = path.hashCode()

    /**
     * Compares only the first segment, up to the first dot and case-sensitive; for example "a.b"
     * matches "a", while "ab.c" does not match "a" because the lengths differ; the root never
     * matches.
     */
    fun hasSimpleName(segment: ItemKey2): Boolean {
        if (!this.isRoot) {
            val path = path
            val indexOf = path.indexOf('.')
            val length = if (indexOf == -1) path.length else indexOf
            val simple = segment.asString()
            if (length == simple.length && this.path.regionMatches(
                    0,
                    simple,
                    0,
                    length,
                    false
                )
            ) {
                return true
            }
        }
        return false
    }
}
