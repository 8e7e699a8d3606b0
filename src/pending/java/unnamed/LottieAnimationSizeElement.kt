/*
 * Compose modifier element that carries a width and height into a LottieAnimationSizeNode: create
 * sets both on a new node and update copies them onto the node being reused. equals and hashCode
 * cover both values, so an element with the same size compares equal to the one before.
 */
package unnamed

class LottieAnimationSizeElement(
    val width: Int,
    val height: Int,
) : ModifierNodeElement<LottieAnimationSizeNode>() {

    override fun create(): LottieAnimationSizeNode {
        return LottieAnimationSizeNode().also {
            it.width = width
            it.height = height
        }
    }

    override fun update(node: LottieAnimationSizeNode) {
        node.width = width
        node.height = height
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LottieAnimationSizeElement) return false
        if (width != other.width) return false
        return height == other.height
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String = "LottieAnimationSizeElement(width=$width, height=$height)"
}
