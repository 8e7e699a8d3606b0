/*
 * Wraps a layout id value for a modifier node: reading buffer creates a new LayoutIdNode holding
 * the value, and setBuffer writes the value onto an existing node.
 */
package unnamed

import androidx.compose.ui.Modifier

private class LayoutIdElement(val value: Any) : HolderBase() {

    override val buffer: Modifier.Node
        get() = LayoutIdNode().also { it.layoutId = value }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality is by value only, matching hashCode, so elements with equal ids compare equal.
        return other is LayoutIdElement && value == other.value
    }

    override fun setBuffer(node: Modifier.Node) {
        (node as LayoutIdNode).layoutId = value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "LayoutIdElement(layoutId=$value)"
    }
}
