/*
 * Builds a pointer hover-icon node with the given icon. On update it changes the node's icon and
 * refreshes the pointer icon only when the icon differs and the node is attached. Equality and
 * hashing depend only on the icon.
 */
package unnamed

public class PointerHoverIconElement(
    val icon: PointerIcon,
) : ModifierNodeElement<PointerHoverIconNode>() {
    override fun create(): PointerHoverIconNode = PointerHoverIconNode(icon, null)

    override fun update(node: PointerHoverIconNode) {
        if (node.icon != icon ) {
            node.icon = icon
            if (node.isAttached) {
                node.updatePointerIcon()
            }
        }
    }

    override fun hashCode(): Int {
        var result = icon.hashCode()
        // Mixes in a constant false, so the hash varies only with the icon.
        result = 31 * result + false.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointerHoverIconElement) return false
        if (icon != other.icon ) return false
        return true
    }

    override fun toString(): String =
        "PointerHoverIconModifierElement(" +
            "icon=$icon, " +
            "overrideDescendants=false)"
}
