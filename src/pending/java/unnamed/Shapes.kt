/*
 * Holds eight corner shapes, each defaulting to the matching DefaultCornerShapes value, with value
 * equality written by hand.
 */
package unnamed

/**
 * 圆角形状集合
 */
class Shapes(
    val extraSmall: CornerShape = DefaultCornerShapes.extraSmall,
    val small: CornerShape = DefaultCornerShapes.small,
    val medium: CornerShape = DefaultCornerShapes.medium,
    val large: CornerShape = DefaultCornerShapes.large,
    val largeIncreased: CornerShape = DefaultCornerShapes.largeIncreased,
    val extraLarge: CornerShape = DefaultCornerShapes.extraLarge,
    val extraLargeIncreased: CornerShape = DefaultCornerShapes.extraLargeIncreased,
    val extraExtraLarge: CornerShape = DefaultCornerShapes.extraExtraLarge
) {
    /**
     * Equality requires all eight shapes to match. The fields are checked in a different order
     * from the constructor, but each one is checked.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Shapes) return false

        if (extraSmall != other.extraSmall) return false
        if (small != other.small) return false
        if (medium != other.medium) return false
        if (large != other.large) return false
        if (extraLarge != other.extraLarge) return false
        if (largeIncreased != other.largeIncreased) return false
        if (extraLargeIncreased != other.extraLargeIncreased) return false
        if (extraExtraLarge != other.extraExtraLarge) return false

        return true
    }

    /**
     * Combines the hashes in the same order as equals, with factor 31, so equal instances hash
     * alike. A new shape must be added to equals, hashCode and toString together.
     */
    override fun hashCode(): Int {
        var result = extraSmall.hashCode()
        result = 31 * result + small.hashCode()
        result = 31 * result + medium.hashCode()
        result = 31 * result + large.hashCode()
        result = 31 * result + extraLarge.hashCode()
        result = 31 * result + largeIncreased.hashCode()
        result = 31 * result + extraLargeIncreased.hashCode()
        result = 31 * result + extraExtraLarge.hashCode()

        return result
    }

    /**
     * Lists the shapes in constructor order.
     */
    override fun toString(): String {
        return "Shapes(extraSmall=$extraSmall, small=$small, medium=$medium," +
            " large=$large, largeIncreased=$largeIncreased, extraLarge=$extraLarge, " +
            "extralargeIncreased=$extraLargeIncreased, extraExtraLarge=$extraExtraLarge)"
    }
}
