/*
 * A modifier element that carries shadow settings: elevation, shape, clip and two colors. create
 * builds a GraphicsLayerBlockNode around a LayerBlock that references this element. update
 * replaces the node's block and, for an attached node, pushes it to the wrapped coordinator.
 * equals compares elevation through DpUtils and colors through ColorEquality.
 */
package unnamed

import androidx.compose.ui.Modifier

class ShadowGraphicsElement(
    private val elevation: Float,
    private val shape: LayerShape,
    private val clip: Boolean,
    private val ambientColor: Long,
    private val spotColor: Long
) : HolderBase() {
    override fun create(): Modifier.Node {
        return GraphicsLayerBlockNode(LayerBlock(2, this))
    }

    override fun update(node: Modifier.Node) {
        val t = node as GraphicsLayerBlockNode
        val x0 = LayerBlock(2, this)
        t.layerBlock = x0
        // A detached node only stores the new block; nothing is pushed until it is attached.
        if (t.node.isAttached) {
            // If wrapped is null, the new block is stored on the node but not pushed.
            WidgetUtils.getCoordinates(t, 2).wrapped?.updateLayerBlock(x0, true)
        }
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ShadowGraphicsElement -> false
        !DpUtils.areEqual(elevation, other.elevation) -> false
        shape != other.shape -> false
        clip != other.clip -> false
        !ColorEquality.areEqual(ambientColor, other.ambientColor) -> false
        !ColorEquality.areEqual(spotColor, other.spotColor) -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = elevation.hashCode()
        result = 31 * result + shape.hashCode()
        result = 31 * result + clip.hashCode()
        result = 31 * result + ambientColor.hashCode()
        result = 31 * result + spotColor.hashCode()
        return result
    }

    override fun toString(): String {
        // Helper calls append the formatted elevation and colors, each together with the label
        // that follows it.
        val builder = StringBuilder("ShadowGraphicsLayerElement(elevation=")
        FlashModeMapper.appendDp(elevation, builder, ", shape=")
        builder.append(shape)
        builder.append(", clip=")
        builder.append(clip)
        builder.append(", ambientColor=")
        HashCombiner.appendColor(ambientColor, ", spotColor=", builder)
        return builder.append(ColorHolder.describe(spotColor)).append(')').toString()
    }
}
