/*
 * A modifier element that carries a border's width, brush and shape. create builds a
 * BorderModifierNode from these values, and update copies any changed value onto an existing node.
 * Each change invalidates the node's draw cache, so the node is only redrawn when a value actually
 * differs.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class BorderModifierNodeElement(
    val width: Dp,
    val brush: Brush,
    val shape: Shape
) : HolderBase() {
    override fun create() = BorderModifierNode(width, brush, shape)

    override fun update(node: Modifier.Node) {
        // The cast throws ClassCastException if a node of any other type is passed.
        val borderNode: BorderModifierNode = node as BorderModifierNode
        val drawCacheNode = borderNode.drawCacheNode

        if (borderNode.width != width) {
            borderNode.width = width
            drawCacheNode.invalidateDrawCache()
        }

        if (borderNode.brush != brush) {
            borderNode.brush = brush
            drawCacheNode.invalidateDrawCache()
        }

        // A shape change also invalidates the node itself
        if (borderNode.shape != shape) {
            borderNode.shape = shape
            drawCacheNode.invalidateDrawCache()
            invalidateNode(borderNode)
        }
    }

    /**
     * Combines the same three fields that equals compares, so equal elements give equal hashes.
     */
    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + brush.hashCode()
        result = 31 * result + shape.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? BorderModifierNodeElement ?: return false
        return width == otherModifier.width &&
                brush == otherModifier.brush &&
                shape == otherModifier.shape
    }

    override fun toString(): String =
        "BorderModifierNodeElement(width=$width, brush=$brush, shape=$shape)"
}
