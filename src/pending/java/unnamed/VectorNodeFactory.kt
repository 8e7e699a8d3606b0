package unnamed

import androidx.compose.ui.Modifier

/**
 * Modifier element that hands its ValueSource to a VectorNode, both when creating a node and when
 * updating one.
 */
class VectorNodeFactory(
    val source: ValueSource
) : HolderBase() {
    override fun create(): Modifier.Node {
        return VectorNode().apply {
            valueSource = source
        }
    }
    override fun update(node: Modifier.Node) {
        // After the new source is set, the node is invalidated.
        CommonUtils.invalidate((node as VectorNode).apply {
            valueSource = source
        })
    }
    /**
     * Equality is by reference to the same source instance.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is VectorNodeFactory -> false
            else -> source === other.source
        }
    }
    override fun hashCode(): Int {
        return source.hashCode()
    }
}
