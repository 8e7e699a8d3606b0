/*
 * A modifier element carrying one zIndex: getBuffer creates a ZIndexNode with it, and setBuffer
 * copies it onto an existing node, which must be a ZIndexNode.
 */
package unnamed

import androidx.compose.ui.Modifier

class ZIndexElement(
    val zIndex: Float
) : HolderBase() {
    override fun getBuffer() = ZIndexNode().also { it.zIndex = zIndex }
    override fun setBuffer(node: Modifier.Node) {
        (node as ZIndexNode).zIndex = zIndex
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZIndexElement) return false

        // Float compareTo uses a total order, so NaN equals NaN and 0.0 differs from -0.0, which
        // agrees with hashCode.
        if (zIndex.compareTo(other.zIndex) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        return zIndex.hashCode()
    }

    override fun toString(): String {
        return "ZIndexElement(zIndex=$zIndex)"
    }
}
