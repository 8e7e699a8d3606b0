/*
 * Wraps a callback in an InvokeOnChangeNode; equality is callback identity, so a new lambda
 * instance makes the element unequal and triggers setBuffer.
 */
package unnamed

import androidx.compose.ui.Modifier

class InvokeOnChangeElement(
    private val callback: (state: InvalidationTracker?) -> Unit
) : HolderBase() {

    override fun getBuffer(): Modifier.Node {
        return InvokeOnChangeNode(callback)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (other is InvokeOnChangeElement) callback === other.callback
        else false
    }

    override fun setBuffer(node: Modifier.Node,) {
        (node as InvokeOnChangeNode).run {
            callback = this@InvokeOnChangeElement.callback
            // Once the node is initialized, a swapped-in callback is called with lastState at
            // once, so it sees the current state immediately.
            if (initialized) {
                callback(lastState)
            }
        }
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
