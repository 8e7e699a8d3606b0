/*
 * Compose modifier element that passes an event handler and an enabled flag to a WrapperNode, on
 * create for a new node and on update for a reused one. Equality and hash use both values, so a
 * new handler or flag compares unequal.
 */
package unnamed

internal class NodeElementWrapper(
    val target: LongReducer,
    val isEnabled: Boolean,
) : ModifierNodeElement<WrapperNode>() {

    override fun create(): WrapperNode {
        val wrapperNode = WrapperNode()
        wrapperNode.eventHandler = this.target
        wrapperNode.eventEnabled = this.isEnabled
        return wrapperNode
    }

    override fun update(node: WrapperNode) {
        node.eventHandler = this.target
        node.eventEnabled = this.isEnabled
    }

    override fun hashCode(): Int = target.hashCode() * 31 + isEnabled.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val that = other as? NodeElementWrapper ?: return false

        if (this.target != that.target) return false
        return this.isEnabled == that.isEnabled
    }
}
