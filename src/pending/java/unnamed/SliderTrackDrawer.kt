/*
 * Draws a slider track and its tick marks into a DrawScope on each invoke, using only sliderState
 * and the current draw size. It first finds the thumb position along the main axis from the value
 * fraction, with an inset at both ends and a gap band around the thumb. The stretch past the band
 * is drawn in trackColor, and the optional labelDrawer runs at its far end. The stretch before the
 * band is drawn in dividerColor. Each tick then becomes a mark through markDrawer, unless it falls
 * inside the band. Points and sizes are packed as two Float bit patterns in a Long, x in the high
 * 32 bits, and horizontal RTL mirrors x against the width.
 */
package unnamed

/**
 * gap and trackSize pass through drawScope.toPx, so they are not pixel values; the four colors are
 * raw Longs.
 */
class SliderTrackDrawer(
    private val sliderState: WidgetEditorState,
    private val trackColor: Long,
    private val dividerColor: Long,
    private val inactiveColor: Long,
    private val activeColor: Long,
    private val gap: Float,
    private val trackSize: Float,
    private val labelDrawer: ((DrawScope, Figure) -> Unit)?,
    private val markDrawer: ComposableFunction3
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val isUnspecified = DpUtilsKt.isEqual(Float.NaN, Float.NaN)

        // The inset is half the cross-axis size: width from the high bits when vertical, height
        // from the low bits when horizontal; a 48px-tall horizontal track gives 24.
        val startOffset = if (isUnspecified) {
            (if (sliderState.orientation == Orientation.Vertical) {
                Float.fromBits((drawScope.size() shr 32).toInt())
            } else {
                Float.fromBits((drawScope.size() and 0xFFFFFFFFL).toInt())
            }) / 2.0f
        } else {
            drawScope.toPx(Float.NaN)
        }

        val progress = sliderState.tickFractions
        val totalProgress = sliderState.valueFraction()
        val zeroDp = drawScope.intToDp(0)
        val zeroDpPadding = drawScope.intToDp(0)
        // The thumb dimensions go through dp here and back to px inside labelSpacePx.
        val endFadeWidth = drawScope.intToDp(sliderState.thumbWidth.intValue())
        val endFadePadding = drawScope.intToDp(sliderState.thumbHeight.intValue())
        val start = drawScope.floatToDp(startOffset)
        val orientation = sliderState.orientation
        val isVerticalFlag = orientation == Orientation.Vertical
        val isRtlFlag = drawScope.getLayoutDirection() == LayoutDirection.Rtl
        // Only horizontal RTL counts as inverted; vertical layouts never mirror.
        val invertedFlag = isRtlFlag && !isVerticalFlag
        val startOffsetPx = drawScope.toPx(start)

        // The main-axis length: height for vertical, width for horizontal.
        val totalSize = if (isVerticalFlag) {
            Float.fromBits((drawScope.size() and 0xFFFFFFFFL).toInt())
        } else {
            Float.fromBits((drawScope.size() shr 32).toInt())
        }

        // The value sits exactly on the first or last tick
        val isEndHit = totalProgress == progress.firstOrNull() || totalProgress == progress.lastOrNull()

        // With no ticks, or with the value on an end tick, SliderMath.recoverPrecisely gives the
        // position; otherwise it is linear between the insets, e.g. totalSize 300, inset 10 and
        // fraction 0.5 give 280 * 0.5 + 10 = 150.
        val contentPosition = if (progress.isEmpty() || isEndHit) {
            SliderMath.recoverPrecisely(totalSize, 0f, totalProgress, 0f)
        } else {
            (totalSize - 0f - startOffsetPx * 2.0f) * totalProgress + 0f + startOffsetPx
        }

        val seekbarWidthPx = drawScope.toPx(trackSize)

        // With a positive gap, the band half-width is gap plus half the thumb's main-axis size,
        // e.g. gap 4px and thumb width 20px give 14; otherwise there is no band.
        val labelSpacePx = if (DpUtilsKt.compare(gap, 0f) > 0) {
            val finalOffsetPx: Float
            val finalSizePx: Float
            if (isVerticalFlag) {
                drawScope.toPx(zeroDpPadding)
                drawScope.toPx(gap)
                finalOffsetPx = drawScope.toPx(endFadePadding) / 2.0f
                finalSizePx = drawScope.toPx(gap)
            } else {
                drawScope.toPx(zeroDp)
                drawScope.toPx(gap)
                finalOffsetPx = drawScope.toPx(endFadeWidth) / 2.0f
                finalSizePx = drawScope.toPx(gap)
            }
            finalSizePx + finalOffsetPx
        } else 0.0f

        drawScope.center()
        val labelDrawerImpl = labelDrawer

        // Skipped when the thumb plus its band already reaches the end inset, so no empty or
        // reversed segment is drawn.
        if (contentPosition < totalSize - labelSpacePx - startOffsetPx) {
            // The trackSize-based radius and the inset trade ends in horizontal RTL.
            val circularStartPx = if (invertedFlag) startOffsetPx else seekbarWidthPx
            val circularEndPx = if (invertedFlag) seekbarWidthPx else startOffsetPx
            val startCenter = contentPosition + labelSpacePx
            val endCenter = totalSize - startCenter

            // In LTR, with startCenter 164 and totalSize 300, the pairs are (164, 0) and (136,
            // height), and 164 + 136 reaches 300. RTL instead starts at x 0 with width minus
            // startCenter, the mirrored stretch.
            val trackStart = if (isVerticalFlag) {
                (0.0f.toRawBits().toLong() shl 32) or (startCenter.toRawBits().toLong() and 0xFFFFFFFFL)
            } else if (isRtlFlag) {
                (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xFFFFFFFFL)
            } else {
                (startCenter.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xFFFFFFFFL)
            }

            val trackEnd = if (isVerticalFlag) {
                val width = Float.fromBits((drawScope.size() shr 32).toInt())
                (width.toRawBits().toLong() shl 32) or (endCenter.toRawBits().toLong() and 0xFFFFFFFFL)
            } else if (isRtlFlag) {
                val width = Float.fromBits((drawScope.size() shr 32).toInt()) - startCenter
                val height = Float.fromBits((drawScope.size() and 0xFFFFFFFFL).toInt())
                (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
            } else {
                val height = Float.fromBits((drawScope.size() and 0xFFFFFFFFL).toInt())
                (endCenter.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
            }

            SliderLineDrawer.drawSegment(
                drawScope,
                orientation,
                trackStart,
                trackEnd,
                trackColor,
                circularStartPx,
                circularEndPx
            )

            // The label anchor sits at the end inset on the main axis and is centred across it;
            // RTL puts it at x = inset.
            val labelPosition = if (isVerticalFlag) {
                val centerX = Float.fromBits((drawScope.center() shr 32).toInt())
                (centerX.toRawBits().toLong() shl 32) or ((totalSize - startOffsetPx).toRawBits().toLong() and 0xFFFFFFFFL)
            } else if (isRtlFlag) {
                val centerY = Float.fromBits((drawScope.center() and 0xFFFFFFFFL).toInt())
                (startOffsetPx.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xFFFFFFFFL)
            } else {
                val centerY = Float.fromBits((drawScope.center() and 0xFFFFFFFFL).toInt())
                ((totalSize - startOffsetPx).toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xFFFFFFFFL)
            }
            labelDrawerImpl?.invoke(drawScope, Figure(labelPosition))
        }

        // The stretch before the thumb ends one band half-width short of the thumb, e.g. 150 - 14
        // = 136.
        val labelOffsetYOrX = contentPosition - labelSpacePx
        val labelPaddingStart = if (!invertedFlag) startOffsetPx else seekbarWidthPx
        val seekbarPaddingEnd = if (invertedFlag) startOffsetPx else seekbarWidthPx
        val labelPaddingEnd = if (invertedFlag) labelOffsetYOrX else labelOffsetYOrX - 0.0f

        // Nothing is drawn while that length does not exceed the start radius, for example when
        // the thumb sits at the very start.
        if (labelPaddingEnd > labelPaddingStart) {
            val srW = if (isVerticalFlag) {
                (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xFFFFFFFFL)
            } else if (isRtlFlag) {
                // RTL starts at width minus 136, so this stretch ends at the right edge.
                val x = Float.fromBits((drawScope.size() shr 32).toInt()) - labelOffsetYOrX
                (x.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xFFFFFFFFL)
            } else {
                (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xFFFFFFFFL)
            }

            val erW = if (isVerticalFlag) {
                val width = Float.fromBits((drawScope.size() shr 32).toInt())
                (width.toRawBits().toLong() shl 32) or (labelPaddingEnd.toRawBits().toLong() and 0xFFFFFFFFL)
            } else if (isRtlFlag) {
                val height = Float.fromBits((drawScope.size() and 0xFFFFFFFFL).toInt())
                (labelOffsetYOrX.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
            } else {
                val height = Float.fromBits((drawScope.size() and 0xFFFFFFFFL).toInt())
                (labelPaddingEnd.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
            }

            SliderLineDrawer.drawSegment(drawScope, orientation, srW, erW, dividerColor, labelPaddingStart, seekbarPaddingEnd)
        }

        // Ticks span the same inset-to-inset range as the linear thumb position.
        val labelOffset = 0.0f + startOffsetPx
        val labelEnd = totalSize - startOffsetPx
        val labelGapStartPx = contentPosition - labelSpacePx
        val labelGapEndPx = contentPosition + labelSpacePx
        var labelProgressIndex = 0

        for (labelProgress in progress) {
            val labelProgressIndexVal = labelProgressIndex + 1

            // The last tick is left to the label drawer when there is one
            if (labelDrawerImpl == null || labelProgressIndex != progress.size - 1) {
                val labelCenterPx = AppUtils.lerp(labelOffset, labelEnd, labelProgress)

                // Ticks inside the band are hidden: with 150 and 14 the band is 136..164, while a
                // tick at 0.25 lands at lerp(10, 290, 0.25) = 80 and is drawn.
                if (!(labelCenterPx >= labelGapStartPx) || !(labelCenterPx <= labelGapEndPx)) {
                    val labelGapOffset = if (isVerticalFlag) {
                        val centerX = Float.fromBits((drawScope.center() shr 32).toInt())
                        (centerX.toRawBits().toLong() shl 32) or (labelCenterPx.toRawBits().toLong() and 0xFFFFFFFFL)
                    } else if (isRtlFlag) {
                        // labelCenterPx is measured from the start edge; horizontal RTL mirrors it
                        // against the width only here.
                        val x = Float.fromBits((drawScope.size() shr 32).toInt()) - labelCenterPx
                        val centerY = Float.fromBits((drawScope.center() and 0xFFFFFFFFL).toInt())
                        (x.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xFFFFFFFFL)
                    } else {
                        val centerY = Float.fromBits((drawScope.center() and 0xFFFFFFFFL).toInt())
                        (labelCenterPx.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xFFFFFFFFL)
                    }

                    // A tick between 0 and the end of the pre-thumb stretch gets activeColor, so
                    // the one at 80 (at most 136) is active, and ticks past the band get
                    // inactiveColor.
                    markDrawer.draw(
                        drawScope,
                        Figure(labelGapOffset),
                        ColorHolder(if (labelCenterPx >= 0.0f && labelCenterPx <= labelOffsetYOrX) activeColor else inactiveColor)
                    )
                }
            }
            // The index only serves to recognise the last tick.
            labelProgressIndex = labelProgressIndexVal
        }
    }
}
