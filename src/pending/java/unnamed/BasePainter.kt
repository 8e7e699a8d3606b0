package unnamed

/**
 * Draws content into a [DrawScope] at a given size. Alpha and color filters that a subclass
 * does not apply itself are applied through an offscreen layer.
 */
abstract class BasePainter {
    /**
     * The intrinsic size of the content, packed like the size passed to [draw].
     */
    abstract val intrinsicSize: Long

    var paint: NativePaint? = null
    var usesLayer: Boolean = false
    var colorFilter: ColorFilter? = null
    var alpha: Float = 1f
    var layoutDirection: PaintHolder2 = PaintHolder2.Ltr

    abstract fun DrawScope.onDraw()

    /** Returns true when the subclass applies [alpha] itself. */
    abstract fun applyAlpha(alpha: Float): Boolean

    /** Returns true when the subclass applies [colorFilter] itself. */
    abstract fun applyColorFilter(colorFilter: ColorFilter?): Boolean

    open fun onLayoutDirectionChanged(layoutDirection: PaintHolder2) {}

    fun draw(
        drawScope: DrawScope,
        sizePx: Long,
        alpha: Float = 1f,
        colorFilter: ColorFilter? = null
    ) {
        // Alpha work runs only when the value changes. If applyAlpha returns true, paint and
        // usesLayer are left untouched.
        if (this.alpha != alpha) {
            if (!applyAlpha(alpha)) {
                val paint = paint
                if (alpha == 1f) {
                    paint?.alpha = alpha
                    usesLayer = false
                } else {
                    (paint ?: NativePaint().also { this.paint = it }).alpha = alpha
                    usesLayer = true
                }
            }
            this.alpha = alpha
        }
        if (this.colorFilter != colorFilter) {
            if (!applyColorFilter(colorFilter)) {
                val paint = paint
                if (colorFilter == null) {
                    paint?.colorFilter = null
                    usesLayer = false
                } else {
                    (paint ?: NativePaint().also { this.paint = it }).colorFilter = colorFilter
                    usesLayer = true
                }
            }
            this.colorFilter = colorFilter
        }
        val layoutDirection = drawScope.layoutDirection
        if (this.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection)
            this.layoutDirection = layoutDirection
        }
        // Sizes are two floats packed into a Long: width in the high 32 bits, height in the low 32 bits.
        val width = Float.fromBits((sizePx shr 32).toInt())
        val height = Float.fromBits((sizePx and 0xffffffffL).toInt())
        // Right and bottom are the unused space, so the inset pins the content to the top-left
        // corner. For example, a 100x80 scope with a 60x40 size gives an inset of 40 on the right
        // and 40 on the bottom.
        val right = Float.fromBits((drawScope.size shr 32).toInt()) - width
        val bottom = Float.fromBits((drawScope.size and 0xffffffffL).toInt()) - height
        drawScope.drawContext.transform.inset(0f, 0f, right, bottom)
        try {
            // Zero alpha or an empty size skips drawing. The inset is still undone in the finally
            // block.
            if (alpha > 0f && width > 0f && height > 0f) {
                if (usesLayer) {
                    // The layer covers the origin to (width, height), with the size packed like
                    // the size passed to draw.
                    val layerBounds = Rect(
                        0L,
                        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                    )
                    val canvas = drawScope.drawContext.canvas
                    val layerPaint = paint ?: NativePaint().also { paint = it }
                    // Restoring in finally keeps save and restore balanced if onDraw throws.
                    try {
                        canvas.saveLayer(layerBounds, layerPaint)
                        drawScope.onDraw()
                    } finally {
                        canvas.restore()
                    }
                } else {
                    drawScope.onDraw()
                }
            }
        } finally {
            // This reverses the inset above with negated values, so the scope is unchanged after
            // draw.
            drawScope.drawContext.transform.inset(-0f, -0f, -right, -bottom)
        }
    }
}
