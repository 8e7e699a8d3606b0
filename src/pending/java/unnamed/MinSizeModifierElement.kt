/*
 * Describes a modifier that applies a minimum size taken from a TextStyle3 spec. Elements are
 * equal when their specs are equal. On update, setBuffer resolves the spec with the density of the
 * node's coordinator and applies it together with a composition-local value. It then refreshes the
 * node's min-size state and asks for the node to be updated.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class MinSizeModifierElement(val sizeSpec: TextStyle3) :
    NodeElement<Modifier.Node>() {
    override fun getBuffer() = MinSizeNode(sizeSpec)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MinSizeModifierElement) {
            return false
        }
        return sizeSpec == other.sizeSpec
    }

    override fun hashCode() = sizeSpec.hashCode()

    override fun setBuffer(node: Modifier.Node) {
        val minSizeNode = node as MinSizeNode
        val density = CursorUtil.getNodeCoordinator(minSizeNode).density
        // The spec is resolved against the density of the node's current coordinator, so the same
        // spec can yield different sizes at different densities.
        val resolved = WallpaperListScreen.resolve(sizeSpec, density)
        minSizeNode.applySize(resolved, LocalReader.read(minSizeNode, Layout2.localValue) as IconSpec)
        val state = minSizeNode.minSizeState
            ?: throw NavArgs.illegalState("Min size state is not set.")
        AdLoadListener.updateWith(state, null, null, resolved, 23)
        IntConverter.requestUpdate(minSizeNode)
    }
}
