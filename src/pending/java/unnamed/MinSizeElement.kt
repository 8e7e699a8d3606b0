/*
 * A modifier element that creates a MinSizeNode from a TextStyle. On update, it re-resolves the
 * style against the node's layout density, then refreshes the node's style and state and
 * invalidates it.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class MinSizeElement(
    val minSize: TextStyle
) : ModifierNodeElement<Modifier.Node>() {
    override fun create(): Modifier.Node = MinSizeNode(minSize)

    override fun update(node: Modifier.Node) {
        val minSizeNode = node as MinSizeNode
        val density = LayoutNodes.requireLayoutNode(minSizeNode).density
        val resolvedStyle = TextStyles.resolve(minSize, density)
        minSizeNode.updateStyle(
            resolvedStyle,
            NodeLocals.currentValue(minSizeNode, LocalValues.styleResolver) as StyleResolver
        )
        val state = minSizeNode.minSizeState
            ?: throw ErrorFactory.stateError("Min size state is not set.")
        MinSizeState.update(state, null, null, resolvedStyle, 23)
        NodeUpdates.invalidate(minSizeNode)
    }

    /**
     * Only minSize takes part in equality, so elements with equal styles compare equal.
     */
    override fun hashCode(): Int = minSize.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MinSizeElement) return false
        return minSize == other.minSize
    }
}
