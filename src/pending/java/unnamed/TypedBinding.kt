/*
 * An element that creates a LayoutModeNode carrying target and, on update, writes target into an
 * existing node's layoutMode.
 */
package unnamed

private class TypedBinding(
    private val target: LayoutMode,
) : NodeElement<LayoutModeNode>() {
    override fun create(): LayoutModeNode {
        val node = LayoutModeNode()
        node.layoutMode = target
        return node
    }

    override fun update(node: LayoutModeNode) {
        node.layoutMode = target
    }

    override fun hashCode(): Int {
        return target.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TypedBinding) {
            return false
        }
        // Equality checks target by identity while the hash uses target.hashCode(); the two agree,
        // since identical objects hash alike.
        return target === other.target
    }
}
