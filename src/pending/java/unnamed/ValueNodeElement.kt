/*
 * Modifier element that creates a ValueNode from key and factory and, on later updates, pushes
 * both into the existing node. Two elements are equal only when their keys are equal and they hold
 * the very same factory instance, so a new lambda object makes them unequal.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class ValueNodeElement(
    val key: Collector?,
    val factory: () -> Any?
) : HolderBase<ValueNode>() {

    override fun getBuffer(): Modifier.Node {
        return ValueNode(key, factory)
    }

    override fun setBuffer(ht: Modifier.Node) {
        val buffer = ht as ValueNode

        // Read before update so that the reset below depends on the node's state before this
        // update.
        val recompose = buffer.initialized

        buffer.update(key, null, false, true, null, null, factory)

        // reset the node unless it was already initialized
        if (!recompose) {
            buffer.pendingJob?.cancelPendingJob()
            buffer.setEnabled(false)
            buffer.setEnabled(true)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this.javaClass != other.javaClass) return false

        other as ValueNodeElement

        if (key != other.key) return false

        return factory === other.factory
    }

    override fun hashCode(): Int {
        val mixed = HashUtils.mix(true, HashUtils.mix(false, (key?.hashCode() ?: 0) * 961, 31), 29791)
        val result = (factory.hashCode() + mixed) * 923521
        return true.hashCode() + result
    }
}
