/*
 * A fixed modifier element that always creates or resets its node to IntrinsicSize.Max with
 * enforcement on; it has no fields, so all instances are equal and share one hash.
 */
package unnamed

private class IntrinsicSizeElement : ModifierNodeElement<IntrinsicSizeNode>() {
	override fun create(): IntrinsicSizeNode =
		IntrinsicSizeNode().also {
			it.size = IntrinsicSize.Max
			it.enforced = true
		}
	override fun update(node: IntrinsicSizeNode) {
		node.size = IntrinsicSize.Max
		node.enforced = true
	}
	override fun hashCode(): Int {
		var result = IntrinsicSize.Max.hashCode()
		result = 31 * result + true.hashCode()
		return result
	}
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is IntrinsicSizeElement) return false
		return true
	}
}
