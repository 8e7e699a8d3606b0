/*
 * Wraps a callback as an element that creates a CallbackNode and, on update, replaces the node's
 * block with the current callback.
 */
package unnamed

/**
 * Element that creates and updates a [CallbackNode] holding [callback].
 */
internal class CallbackElement(val callback: Function1<*, *>) : HolderBase<CallbackNode>() {
    override fun create(): CallbackNode = CallbackNode().apply { block = callback }

    override fun update(node: CallbackNode) {
        node.block = callback
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CallbackElement) {
            return false
        }
        // Compares the callback by reference, so a new lambda instance makes a different element
        // even when its code is the same.
        return callback === other.callback
    }


}
