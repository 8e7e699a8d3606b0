/*
 * A Compose modifier element that creates and updates an OffsetNode with the given x and y
 * offsets, always right-to-left aware.
 */
package unnamed

private class OffsetModifierElement(
    val x: Dp,
    val y: Dp,
    inspectorInfo: InspectorInfo.() -> Unit,
) : ModifierNodeElement<OffsetNode>() {
    override fun create(): OffsetNode {
        val node = OffsetNode()
        node.x = x
        node.y = y
        node.rtlAware = true
        return node
    }

    override fun update(node: OffsetNode) {
        with(node) {
            // Layout is invalidated only if an offset changes or the node was not RTL-aware.
            // Otherwise the fields are rewritten without a new layout pass.
            if (x != this@OffsetModifierElement.x || y != this@OffsetModifierElement.y || !rtlAware) {
                LayoutNodes.requireLayoutNode(this).invalidateLayout(false)
            }
            this.x = this@OffsetModifierElement.x
            this.y = this@OffsetModifierElement.y
            this.rtlAware = true
        }
    }

    override fun hashCode(): Int {
        var result = x.hashCode()
        result = 31 * result + y.hashCode()
        // The constant true stands for rtlAware, which every element shares, so the hash depends
        // on x and y alone, matching equals.
        result = 31 * result + true.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? OffsetModifierElement ?: return false
        return x == otherModifier.x &&
                y == otherModifier.y
    }

    override fun toString(): String = "OffsetModifierElement(" +
            "x=$x, " +
            "y=$y, " +
            "rtlAware=${true})"
}
