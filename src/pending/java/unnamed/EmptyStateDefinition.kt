/*
 * Singleton modifier element that creates fresh BufferNode instances, leaves them unchanged on
 * update, and equals only itself by identity.
 */
package unnamed

object EmptyStateDefinition : ModifierNodeElement<BufferNode>() {
    override fun create(): BufferNode = BufferNode()

    override fun update(node: BufferNode) {
        // Nothing to update.
    }

    override fun hashCode(): Int = System.identityHashCode(this)

    override fun equals(other: Any?): Boolean = other === this
}
