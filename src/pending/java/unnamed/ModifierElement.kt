/*
 * Describes a scrolling modifier as a plain value of eight settings: create builds a ScrollingNode
 * from them, and update pushes them into a node that already exists. equals and hashCode cover the
 * same eight settings, which lets the modifier system compare a new element with the previous one.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class ModifierElement(val overscrollEffect: OverscrollEffect?, val overscrollSource: OverscrollSource?, val decayAnimation: DecayAnimation?, val owner: InteractionOwner?, val orientation: Orientation, val scrollBehavior: ScrollBehavior, val enabled: Boolean, val reverse: Boolean) :
    ModifierNodeElement<ScrollingNode>() {
    /**
     * A new node takes each setting by direct assignment; later changes reach it through update
     * instead.
     */
    override fun create(): ScrollingNode {
        val node = ScrollingNode()
        node.scrollBehavior = scrollBehavior
        node.orientation = orientation
        node.enabled = enabled
        node.decayAnimation = decayAnimation
        node.owner = owner
        node.overscrollSource = overscrollSource
        node.reverse = reverse
        node.overscrollEffect = overscrollEffect
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null) {
            return false
        }
        // An exact class match is required before the cast below, so that cast cannot fail.
        if (ModifierElement::class != other::class) {
            return false
        }
        val element = other as ModifierElement
        if (!(scrollBehavior == element.scrollBehavior)) return false
        if (!(orientation == element.orientation)) return false
        if (!(enabled == element.enabled)) return false
        if (!(decayAnimation == element.decayAnimation)) return false
        if (!(owner == element.owner)) return false
        if (!(overscrollSource == element.overscrollSource)) return false
        if (!(reverse == element.reverse)) return false
        if (!(overscrollEffect == element.overscrollEffect)) return false
        return true
    }

    override fun update(node: ScrollingNode) {
        val owner = this.owner
        val source = overscrollSource
        // The argument order follows node.update, with reverse placed before enabled.
        node.update(overscrollEffect, source, decayAnimation, owner, orientation, scrollBehavior, reverse, enabled)
    }

    override fun hashCode(): Int {
        // Folds in the same eight settings that equals checks, multiplying by 31 between steps; a
        // null setting adds 0.
        var result = scrollBehavior.hashCode() * 31
        result = (result + orientation.hashCode()) * 31
        result = HashHelper.addBooleanHash(false, HashHelper.addBooleanHash(enabled, result, 31), 31)
        result = (result + (decayAnimation?.hashCode() ?: 0)) * 31
        result = (result + (owner?.hashCode() ?: 0)) * 31
        result = (result + (overscrollSource?.hashCode() ?: 0)) * 31
        result = HashHelper.addBooleanHash(reverse, result, 31)
        return result + (overscrollEffect?.hashCode() ?: 0)
    }
}
