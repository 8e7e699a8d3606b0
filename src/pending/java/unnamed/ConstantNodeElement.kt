package unnamed

internal class ConstantNodeElement(
    private val holder: NodeHolder,
) : ModifierNodeElement<ConstantNode>() {
    /**
     * Returns the holder's same node every time, not a new one.
     */
    override fun create(): ConstantNode = holder.node

    /**
     * Equal only to itself.
     */
    override fun equals(other: Any?): Boolean = other === this

    /**
     * Nothing to copy, because the node comes straight from the holder.
     */
    override fun update(node: ConstantNode) {
        // no-op
    }

    override fun hashCode(): Int = holder.node.hashCode()
}
