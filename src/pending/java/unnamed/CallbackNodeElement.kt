/*
 * Modifier element that creates a CallbackModifierNode around block and, on update, writes block
 * into the existing node before calling update. Two elements are equal only when they hold the
 * same block instance.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class CallbackNodeElement(val block: (Any?) -> Unit) :
HolderBase() {

	// Hands the current callback to an existing node
	override fun setBuffer(node: Modifier.Node) {
		(node as CallbackModifierNode).apply {
			callback = block
			update()
		}
	}

	override fun getBuffer(): Modifier.Node = CallbackModifierNode(CallbackState(), block)

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CallbackNodeElement) return false
		return block === other.block
	}

	override fun hashCode(): Int {
		return block.hashCode()
	}
}
