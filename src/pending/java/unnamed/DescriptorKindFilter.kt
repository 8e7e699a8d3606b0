/*
 * Holds a set of descriptor kinds as a bit mask and answers whether given kinds overlap it. The
 * companion hands out one bit per kind in declaration order and builds predefined filters from
 * those bits. It then reads its own public static fields by reflection to name masks for toString.
 * Those lists are built during class initialization, so they see only values declared above them.
 */
package unnamed

import java.lang.reflect.Modifier

/**
 * Filters descriptors by a bit mask of kinds; the kinds of every item in [excludedItems] are removed from the mask.
 */
class DescriptorKindFilter(
    kindMask: Int,
    val excludedItems: List<KindExclusion>
) {
    val kindMask: Int

    /**
     * Clears every exclusion's bits. For example, a starting mask of 12 (functions 4 | variables
     * 8) with an exclusion mask of 4 leaves 8.
     */
    init {
        var mask = kindMask
        for (exclusion in excludedItems) {
            mask = mask and exclusion.mask().inv()
        }
        this.kindMask = mask
    }

    constructor(kindMask: Int) : this(kindMask, emptyList())

    /**
     * Uses the name of a predefined filter with exactly this mask if there is one. Otherwise it
     * joins the names of every single-bit flag this filter accepts, so mask 12 gives
     * "functionsMask | variablesMask".
     */
    val includeString: String
        get() = namedFilters.find { it.mask == kindMask }?.name ?: namedFlags.filter { acceptsKinds(it.mask) }.map { it.name }.joinToString(" | ")
    fun acceptsKinds(kinds: Int): Boolean = ((this.kindMask) and kinds) != 0
    /**
     * Instances are equal only when their runtime classes match and both the exclusions and the
     * already-reduced mask agree; hashCode combines the same two values.
     */
    override fun equals(other: Any?): Boolean = this === other || (other is DescriptorKindFilter && other::class == this::class) &&
            (other as DescriptorKindFilter).let { excludedItems == it.excludedItems && kindMask == it.kindMask }
    override fun hashCode(): Int = excludedItems.hashCode() * 31 + kindMask
    override fun toString(): String = "DescriptorKindFilter($includeString, $excludedItems)"
    companion object {
        /** The next single-bit mask to hand out. */
        @JvmField
        var nextBitValue: Int = 1

        /**
         * Returns the current bit and doubles the counter, so the six masks below get 1, 2, 4, 8,
         * 16 and 32.
         */
        private fun nextBit(): Int = nextBitValue.also { nextBitValue = it shl 1 }

        @JvmField val classifiersMask: Int = nextBit()
        @JvmField val packagesMask: Int = nextBit()
        @JvmField val functionsMask: Int = nextBit()
        @JvmField val variablesMask: Int = nextBit()
        @JvmField val objectsMask: Int = nextBit()
        @JvmField val typeAliasesMask: Int = nextBit()

        // Special bitmask combinations:
        @JvmField val allMask = nextBit() - 1
        /**
         * allMask above is 64 - 1 = 63, which covers every bit handed out so far; coreMask is 1 |
         * 2 | 4 = 7.
         */
        @JvmField val coreMask: Int = classifiersMask or packagesMask or functionsMask

        @JvmField val allFilter = DescriptorKindFilter(allMask)
        @JvmField val objectsAndTypeAliasesFilter = DescriptorKindFilter(objectsMask or typeAliasesMask)
        @JvmField val classifiersFilter: DescriptorKindFilter = DescriptorKindFilter(classifiersMask)
        @JvmField val packagesFilter: DescriptorKindFilter = DescriptorKindFilter(packagesMask)
        @JvmField val functionsFilter: DescriptorKindFilter = DescriptorKindFilter(functionsMask)
        @JvmField val coreFilter: DescriptorKindFilter = DescriptorKindFilter(coreMask)
        @JvmField val variablesFilter: DescriptorKindFilter = DescriptorKindFilter(variablesMask)
        @JvmField val objectsFilter: DescriptorKindFilter = DescriptorKindFilter(objectsMask)
        @JvmField val typeAliasesFilter: DescriptorKindFilter = DescriptorKindFilter(typeAliasesMask)
        val packagesObjectsAndTypeAliasesFilter: DescriptorKindFilter =
            DescriptorKindFilter(packagesMask or objectsMask or typeAliasesMask)

        /** Names of the public static filters, keyed by their masks. */
        @JvmField
        val namedFilters: List<NamedFilter> = DescriptorKindFilter::class.java.fields
            .filter { Modifier.isStatic(it.modifiers) }
            .mapNotNull { (it.get(null) as? DescriptorKindFilter)?.kindMask?.let { m -> NamedFilter(m, it.name) } }

        /** Names of the public static single-bit int masks. */
        @JvmField
        val namedFlags: List<NamedFilter> = DescriptorKindFilter::class.java.fields
            .filter { Modifier.isStatic(it.modifiers) }
            .filter { it.type == Int::class.javaPrimitiveType }
            .mapNotNull {
                val m = it.get(null) as Int
                // Keeps only single-bit values, because m and -m isolates the lowest set bit. A
                // value of 8 passes, while coreMask 7 gives 1 and is dropped.
                if (m and m.unaryMinus() == m) NamedFilter(
                    m,
                    it.name
                )
                else null
            }
    }
}
