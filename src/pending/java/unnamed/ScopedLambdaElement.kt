/*
 * Holds an optional InteractionScope and a callback. g builds a new ScopedLambdaNode from them,
 * and h rebinds an existing node to the current pair. equals and hashCode decide when two elements
 * count as the same.
 */
package unnamed

/**
 * 可重新绑定 scope 的 Lambda Element。
 */
internal class ScopedLambdaElement(
    private val scope: InteractionScope?,
    private val block: () -> Unit,
) : h16<ScopedLambdaNode>() {

    override fun g(): ScopedLambdaNode = ScopedLambdaNode(scope, block)

    override fun h(node: ScopedLambdaNode) {
        val oldValid = node.isValid
        node.rebind(scope, null, false, true, null, null, block)
        // Only a node that was invalid before rebinding is restarted: its inner node is
        // invalidated, then it is switched inactive and active again.
        if (!oldValid) {
            node.innerNode?.invalidate()
            node.setActive(false)
            node.setActive(true)
        }
    }

    override fun hashCode(): Int {
        var h = (scope?.hashCode() ?: 0) * 961
        h = BooleanHashUtils.mix(h, 31, false)
        h = BooleanHashUtils.mix(h, 29791, true)
        h = (block.hashCode() + h) * 923521
        return h + true.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScopedLambdaElement) return false
        // The block must be the same instance; an equal but separate lambda does not match.
        return scope == other.scope && this.block === other.block
    }
}
