package unnamed

internal data class PainterElement(
    private val painter: BasePainter,
    private val alignment: Key2,
    private val contentScale: ContentScale,
    private val alpha: Float,
    private val colorFilter: ColorFilter?,
) : ModifierNodeElement<PainterNode>() {
    override fun create(): PainterNode {
        return PainterNode().apply {
            painter = this@PainterElement.painter
            sizeToIntrinsics = true
            alignment = this@PainterElement.alignment
            contentScale = this@PainterElement.contentScale
            alpha = this@PainterElement.alpha
            colorFilter = this@PainterElement.colorFilter
        }
    }

    override fun update(node: PainterNode) {
        // Must be computed before node.painter is replaced, because it compares the old painter's
        // intrinsic size with the new one.
        val intrinsicSizeChanged = !(node.sizeToIntrinsics &&
            ShaderSize.hasSameIntrinsicSize(node.painter.intrinsicSize, painter.intrinsicSize))
        node.painter = this.painter
        node.sizeToIntrinsics = true
        node.alignment = this.alignment
        node.contentScale = this.contentScale
        node.alpha = this.alpha
        node.colorFilter = this.colorFilter
        if (intrinsicSizeChanged) {
            // Draw invalidation runs only when the intrinsic size changed or sizing to intrinsics
            // was off before.
            ColorConverter.invalidateDraw(node)
        }
        // Layout is requested on every update, whether or not anything changed.
        NodeInvalidation.requestLayoutIfVisible(node)
    }

    override fun hashCode(): Int {
        var result = painter.hashCode()
        // sizeToIntrinsics is always true here, so it is hashed as a constant to match toString.
        result = 31 * result + true.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + (colorFilter?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "PainterElement(painter=$painter, sizeToIntrinsics=true, alignment=$alignment, contentScale=$contentScale" +
            ", alpha=$alpha, colorFilter=$colorFilter)"
}
