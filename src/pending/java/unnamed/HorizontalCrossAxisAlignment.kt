/*
 * Adapts a horizontal alignment to cross-axis positioning by delegating to its align method.
 * Equality and hashing depend on that alignment alone.
 */
package unnamed

internal class HorizontalCrossAxisAlignment(val horizontal: FloatReducer) :
    ClickableModifierKt() {
    /**
     * space is passed before size here, the reverse of the order in which this method receives
     * them.
     */
    override fun crossAxisPosition(size: Int, space: Int, layoutDirection: LayoutDirection): Int =
        horizontal.align(space, size, layoutDirection)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalCrossAxisAlignment) return false
        return horizontal == other.horizontal
    }

    override fun hashCode(): Int = horizontal.hashCode()
    override fun toString(): String {
        return "HorizontalCrossAxisAlignment(horizontal=$horizontal)"
    }
}
