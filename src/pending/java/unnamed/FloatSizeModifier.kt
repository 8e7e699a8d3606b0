/*
 * Carries a float width and height into a FloatSizeNode, setting both on a new node and
 * overwriting both on update.
 */
package unnamed

internal class FloatSizeModifier(
    val width: Float,
    val height: Float
) : ModifierNodeElement<FloatSizeNode>() {
    
    override fun create(): FloatSizeNode {
        return FloatSizeNode().also {
            it.width = width
            it.height = height
        }
    }
    
    override fun update(node: FloatSizeNode) {
        node.width = width
        node.height = height
    }
    
    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? FloatSizeModifier ?: return false
        return width.isEqualTo(otherModifier.width) &&
                height.isEqualTo(otherModifier.height)
    }
    
    override fun hashCode(): Int{
        // For example, width 2f and height 3f hash to 2f.hashCode() * 31 + 3f.hashCode().
        return width.hashCode() * 31 + height.hashCode()
    }
    

}
