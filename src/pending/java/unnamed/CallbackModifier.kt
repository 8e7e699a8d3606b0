/*
 * Hands a Long callback to a CallbackNode. Both create and update also reset the node's packed
 * value to the same constant, so an updated node starts out like a new one.
 */
package unnamed

internal class CallbackModifier(val callback: (Long) -> Unit) : ModifierNodeElement<CallbackNode>() {
    override fun create(): CallbackNode {
        return CallbackNode().also {
            it.callback = callback
            it.packedValue = -9223372034707292160L
        }
    }

    override fun update(node: CallbackNode) {
        node.callback = callback
        node.packedValue = -9223372034707292160L
    }

    // Two modifiers are equal only when they hold the same callback instance.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CallbackModifier) {
            return false
        }
        return callback === other.callback
    }

    override fun hashCode(): Int {
        // Equal modifiers share one callback, so they share this hash.
        return callback.hashCode()
    }
}
