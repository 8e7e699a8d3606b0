/*
 * Compose modifier element that sets a ScrollableRegionNode's scrollState from filterState and its
 * isVertical from enabled. create fills a new node and update refills a kept one the same way.
 * equals and hashCode over both properties decide whether update is needed.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

class FilterNodeElement(
    val filterState: ScrollState,
    val enabled: Boolean
) : ModifierNodeElement<ScrollableRegionNode>() {
    override fun create(): ScrollableRegionNode {
        val node = ScrollableRegionNode()
        node.scrollState = filterState
        node.isVertical = enabled
        return node
    }

    override fun equals(other: Any?): Boolean =
        other is FilterNodeElement && filterState == other.filterState && enabled == other.enabled

    override fun update(node: ScrollableRegionNode) {
        node.scrollState = filterState
        node.isVertical = enabled
    }

    override fun hashCode(): Int =
        HashHelper.hashWithBoolean(false, filterState.hashCode() * 31, 31) + enabled.hashCode()
}
