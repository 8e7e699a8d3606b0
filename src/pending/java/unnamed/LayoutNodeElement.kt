/*
 * A modifier element holding an owner, modifier data, focus state and callbacks; create builds a
 * node from them, and update rebinds an existing node.
 */
package unnamed

private class LayoutNodeElement(
	private val owner: Owner,
	private val modifierData: ModifierData,
	private val focusState: FocusState,
	private val callbacks: Callbacks,
) : ModifierNodeElement<LayoutNodeModifier>() {
	override fun create(): LayoutNodeModifier =
		LayoutNodeModifier(owner, modifierData, focusState, callbacks)
	override fun update(node: LayoutNodeModifier) {
		// The old owner's link is cleared before the new owner is linked both ways, so only the
		// current owner points at this node.
		node.owner.node = null
		node.owner = owner
		owner.node = node

		owner.modifier = if (node.attached) {
			NodeAttachState.Attached
		} else {
			NodeAttachState.Detached
		}

		node.modifierData = modifierData
		node.focusState = focusState
		node.callbacks = callbacks
	}
	override fun hashCode(): Int {
		var result = owner.hashCode()
		result = 31 * result + modifierData.hashCode()
		result = 31 * result + focusState.hashCode()
		result = 31 * result + callbacks.hashCode()
		return result
	}
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is LayoutNodeElement) return false
		// Equality compares each field by identity, while hashCode uses their hash codes.
		if (owner !== other.owner) return false
		if (modifierData !== other.modifierData) return false
		if (focusState !== other.focusState) return false
		if (callbacks !== other.callbacks) return false
		return true
	}
}
