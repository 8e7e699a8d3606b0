/*
 * Compose modifier element that binds a StateHolder to a StateModifierNode, which is created with
 * the holder.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

private class StateModifierElement(
    val state: StateHolder,
) : ModifierNodeElement<StateModifierNode>() {

    override fun create() = StateModifierNode().apply { state = this@StateModifierElement.state }

    override fun update(node: StateModifierNode) {
        // When the holder changes, dispose runs before the new one is assigned.
        if (node.state != state) {
            node.dispose()
            node.state = state
        }
    }

    /**
     * Equality rests on state alone.
     */
    override fun equals(other: Any?) = this === other || (other as? StateModifierElement)?.state == state

    override fun hashCode() = state.hashCode() * 31
}
