/*
 * Measures a text layout node. It reuses the paragraphs of the previous layout result when the
 * inputs that affect layout are unchanged, and otherwise lays out new TextParagraphs from the
 * delegate's intrinsics. A measurement that differs from the stored result is written to the
 * state's layoutState, passed to onLayoutChanged, and sent to TextFieldNotifier. Every measurement
 * also publishes the single-line height. Sizes are packed into a Long with the width in the upper
 * 32 bits and the height in the lower 32 bits. delegate.updateCache must run before
 * delegate.executor is read, because a null executor throws.
 */
package unnamed

class LayoutMeasurePolicy(
    val state: SessionProvider,
    val onLayoutChanged: (TextLayoutInfo) -> Unit,
    val style: Subscriber,
    val measurer: TextLayoutResultData,
    val density: DisplayDensity,
    val maxLines: Int,
) : LayoutPolicy {
    /**
     * Refreshes the delegate's cache for the current layout direction and then reports its maximum
     * intrinsic width in whole pixels.
     */
    override fun IntrinsicScope.maxIntrinsicWidth(
        measurables: List<*>,
        height: Int
    ): Int {
        state.delegate.updateCache(layoutDirection)

        val intrinsics = state.delegate.executor
        return if (intrinsics != null) {
            MathUtils.toIntPx(intrinsics.maxIntrinsicWidth())
        } else {
            throw IllegalStateException("layoutIntrinsics must be called first")
        }
    }

    override fun MeasuringScope.measure(measurables: List<*>, constraints: Long): LayoutOutcome {
        val s = state
        // Read the current layout without recording the read in the snapshot
        val snapshot = WidgetUtils2.currentSnapshot()
        val readObserver = snapshot?.readObserver()
        val previousSnapshot = WidgetUtils2.makeWritable(snapshot)
        val holder: LayoutResultHolder? = try {
            s.currentLayout()
        } finally {
            // This runs in finally, so the snapshot observer is restored even if currentLayout
            // throws.
            WidgetUtils2.setSnapshotObserver(snapshot, previousSnapshot, readObserver)
        }
        val previousResult = holder?.result
        val delegate = s.delegate

        val softWrap = delegate.isObserving

        // Reuse the previous paragraphs when nothing that affects the layout has changed
        val reused: TextLayoutInfo? = if (previousResult != null) {
            val paragraphs = previousResult.paragraphs
            val input = previousResult.input
            // Stale intrinsics always force a fresh layout, even if every input matches.
            if (!paragraphs.intrinsics.isStale()) {
                val previousConstraints = input.constraints
                // Without soft wrap, the width is not limited by the constraints, so only the
                // minimum width has to match. With soft wrap, the maximum width and maximum height
                // must match as well.
                if (input.text == delegate.text && input.style.sameLayoutAs(delegate.style) &&
                    input.spans == delegate.spans && input.maxLines == Int.MAX_VALUE &&
                    input.softWrap == softWrap && input.overflow == 1 && input.density == delegate.density &&
                    input.layoutDirection == layoutDirection &&
                    input.fontResolver == delegate.fontResolver &&
                    ConstraintsUtil.minWidth(constraints) == ConstraintsUtil.minWidth(previousConstraints) && (!softWrap
                            || (ConstraintsUtil.maxWidth(constraints) == ConstraintsUtil.maxWidth(previousConstraints) &&
                            ConstraintsUtil.maxHeight(constraints) == ConstraintsUtil.maxHeight(previousConstraints)))
                ) {
                    // The reused input takes the delegate's current style and the new constraints,
                    // because the style only has to lay out the same way, not be equal.
                    val newInput = ScrollDelta(
                        input.text,
                        delegate.style,
                        input.spans,
                        input.maxLines,
                        input.softWrap,
                        input.overflow,
                        input.density,
                        input.layoutDirection,
                        input.fontResolver,
                        constraints,
                    )
                    val paragraphWidth = MathUtils.toIntPx(paragraphs.width)
                    // The paragraphs' size is packed, for example width 120 and height 40 as (120
                    // shl 32) or 40, and then constrained to the incoming constraints.
                    val size = SizeConstraints.constrain(
                        constraints,
                        (MathUtils.toIntPx(paragraphs.height).toLong() and 0xffffffffL) or (paragraphWidth.toLong() shl 32)
                    )
                    TextLayoutInfo(newInput, paragraphs, size)
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }

        val result: TextLayoutInfo = reused ?: run {
            delegate.updateCache(layoutDirection)
            val minWidth = ConstraintsUtil.minWidth(constraints)
            // Width is unbounded unless soft wrap is on and the constraints bound the width.
            var maxWidth = Int.MAX_VALUE
            if (softWrap && ConstraintsUtil.hasBoundedWidth(constraints)) {
                maxWidth = ConstraintsUtil.maxWidth(constraints)
            }

            // When min and max differ, the width shrinks to the text's intrinsic width inside that
            // range. For example, with min 0 and max 300, an intrinsic 180 gives 180 and an
            // intrinsic 500 gives 300. A fixed width such as 200/200 is kept as it is.
            if (minWidth != maxWidth) {
                val intrinsics = delegate.executor ?: throw IllegalStateException("layoutIntrinsics must be called first")
                maxWidth = RangeUtils.clamp(MathUtils.toIntPx(intrinsics.maxIntrinsicWidth()), minWidth, maxWidth)
            }

            val intrinsics = delegate.executor ?: throw IllegalStateException("layoutIntrinsics must be called first")
            val paragraphConstraints = ConstraintsFactory.create(0, maxWidth, 0, ConstraintsUtil.maxHeight(constraints))

            // A fresh layout always uses Int.MAX_VALUE as the line limit and 1 as the overflow
            // value, which are the same values the reuse check requires.
            val paragraphs = TextParagraphs(intrinsics, paragraphConstraints, Int.MAX_VALUE, 1)
            val size = SizeConstraints.constrain(
                constraints,
                MathUtils.toIntPx(paragraphs.width).toLong() shl 32 or (MathUtils.toIntPx(paragraphs.height).toLong() and 0xffffffffL)
            )
            val newInput = ScrollDelta(
                delegate.text,
                delegate.style,
                delegate.spans,
                Int.MAX_VALUE,
                delegate.isObserving,
                1,
                delegate.density,
                layoutDirection,
                delegate.fontResolver,
                constraints
            )
            TextLayoutInfo(
                newInput,
                paragraphs,
                size,
            )
        }

        // Unpacks the size packed above: the upper 32 bits are the width and the lower 32 bits are
        // the height.
        val width = (result.size shr 32).toInt()
        val height = (result.size and 0xffffffffL).toInt()

        // Only a result that is not equal to the previous one is stored and announced. The
        // previous coordinates are carried over into the new holder, and the pending-layout flag
        // is cleared.
        if (previousResult != result) {
            val coordinates = holder?.coordinates
            s.layoutState.value = LayoutResultHolder(result, coordinates)
            s.layoutPending = false
            onLayoutChanged(result)
            TextFieldNotifier.notifyLayoutChanged(s, style, measurer)
        }
        // The first line's height is used only when maxLines is 1. Otherwise 0 is published,
        // converted to dp either way.
        val start = if (maxLines == 1) {
            MathUtils.toIntPx(result.paragraphs.lineHeight(0))
        } else {
            0
        }
        val lineHeightDp = density.toDp(start)
        s.singleLineHeight.value = lineHeightDp

        // The first and last alignment values are rounded to whole pixels and reported as
        // alignment lines.
        return layout(width, height, mapOf(
            AlignmentPair.first to Math.round(result.firstAlignment),
            AlignmentPair.last to Math.round(result.lastAlignment),
        ), LayoutCallbacks(23))
    }
}
