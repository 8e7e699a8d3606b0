/*
 * Modifier element for SimpleDropShadowNode. getBuffer builds a fresh node with the shape and
 * shadow, and setBuffer copies them onto an existing node. Equality and hashing use the same two
 * values.
 */
package unnamed

import androidx.compose.ui.Modifier

class SimpleDropShadowElement(
    val shape: UiShape,
    val shadow: TextShadow,
) : HolderBase(){
    override fun getBuffer() = SimpleDropShadowNode().also {
        it.shape = shape
        it.shadow = shadow
    }

    @Override override fun equals(other: Any?): Boolean {
        return (this === other) || other is SimpleDropShadowElement &&
               shape == other.shape &&
               shadow == other.shadow
    }

    @Override override fun setBuffer(node: Modifier.Node) {
        (node as SimpleDropShadowNode).let {
            // The cached value is dropped only when the shape or shadow differs, so an update with
            // equal values keeps what the node already computed.
            if (it.shape != shape ||
                it.shadow != shadow) {
                it.cachedValue = null // clear the cached value
            }
            it.shape = shape
            it.shadow = shadow
        }
    }
    @Override override fun hashCode(): Int {
        var result = shape.hashCode()
        result = 31 * result + shadow.hashCode()
        return result
    }
    @Override override fun toString(): String {
        return "SimpleDropShadowElement(shape=" +
               "$shape, " +
               "shadow=$shadow)"
    }
}
