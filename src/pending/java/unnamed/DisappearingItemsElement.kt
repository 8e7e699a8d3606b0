/*
 * Builds a modifier node for disappearing items bound to one animator, and moves the node to a new
 * animator while it is attached.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class DisappearingItemsElement(
    val animator: DisplayingItemsAnimator
) : ModifierNodeElement<DisappearingItemsNode>() {
    override fun create() = DisappearingItemsNode().also {
        it.animator = animator
    }

    override fun update(node: DisappearingItemsNode) {
        val previousAnimator = node.animator
        val newAnimator = animator
        // The animator is swapped only when the instance differs and the node is attached. The old
        // animator is reset and its pending item and index cleared, and the new one takes this
        // node as owner.
        if (previousAnimator != newAnimator && node.node.isAttached) {
            previousAnimator.reset()
            previousAnimator.pendingItem = null
            previousAnimator.index = -1
            newAnimator.owner = node
            node.animator = newAnimator
        }
    }

    /**
     * Equality is by animator identity, so two elements holding equal but distinct animators still
     * differ.
     */
    override fun equals(other: Any?) = other is DisappearingItemsElement &&
        animator === other.animator

    override fun hashCode() = animator.hashCode()

    override fun toString() = "DisplayingDisappearingItemsElement(animator=$animator)"
}
