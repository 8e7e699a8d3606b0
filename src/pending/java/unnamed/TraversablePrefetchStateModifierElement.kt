/*
 * Compose modifier element that binds a PrefetchState to a PrefetchModifierNode: create sets the
 * state on a new node, and update reassigns it without comparing or disposing.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

private class TraversablePrefetchStateModifierElement(val prefetchState: PrefetchState) :
    ModifierNodeElement<PrefetchModifierNode>() {

    override fun create(): PrefetchModifierNode = PrefetchModifierNode()
        .apply { this.prefetchState = this@TraversablePrefetchStateModifierElement.prefetchState }

    override fun update(node: PrefetchModifierNode) {
        node.prefetchState = prefetchState
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TraversablePrefetchStateModifierElement) return false

        // Only prefetchState matters, so two elements that wrap the same state are
        // interchangeable, and hashCode follows the same rule.
        if (prefetchState != other.prefetchState) return false

        return true
    }

    override fun hashCode(): Int {
        return prefetchState.hashCode()
    }

    override fun toString(): String {
        return "TraversablePrefetchStateModifierElement(prefetchState=$prefetchState)"
    }
}
