/*
 * Places children along one axis with a fixed gap between them, then shifts the whole group inside
 * the leftover space when an alignment is given. With rtlMirror set and an Rtl hint, children are
 * filled from the container's end instead.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min

internal class SpacedAligned(
    val spacing: Dp,
    val rtlMirror: Boolean,
    val alignment: HorizontalAlignment?
) : SpacingSource, ArrangementFunction {
    override fun PaintHolder.arrangeLtr(
        outerDim: Int,
        desired: IntArray,
        result: IntArray
    ) {
        arrange(outerDim, desired, PaintHolder2.Ltr, result)
    }
    override val spacingDp: Dp = spacing

    override fun PaintHolder.arrange(
        containerDim: Int,
        sizes: IntArray,
        directionHint: PaintHolder2,
        outputOffsets: IntArray
    ) {
        // With no children, the function returns without writing any offsets.
        if (sizes.isEmpty()) return
        val spacingPx = roundToPx(spacing)
        var runningSize = 0
        var leftoverFromSpacingLtr = 0
        // Mirroring happens only when both conditions hold. Otherwise children run from offset 0.
        val flipLtr = rtlMirror && directionHint == PaintHolder2.Rtl
        val freeSpace: Int

        if (flipLtr) {
            // Placed from the end: runningSize is the space still free before the last placed child
            runningSize = containerDim
            // Worked example: container 100, sizes [30, 30], spacing 10. The offsets come out as
            // 70 and 30, runningSize ends at 20, and freeSpace is 20 + 10 = 30. Offsets clamp at
            // 0, and each gap shrinks to the room left.
            for (i in sizes.indices) {
                val cSize = sizes[i]
                outputOffsets[i] = max(0, runningSize - cSize)
                val spacingLeftover = min(spacingPx, outputOffsets[i])
                runningSize = outputOffsets[i] - spacingLeftover
                leftoverFromSpacingLtr = spacingLeftover
            }
            // The last gap is not followed by a child, so it is counted back as free space.
            freeSpace = runningSize + leftoverFromSpacingLtr
        } else {
            // Worked example: container 100, sizes [30, 30], spacing 10. The offsets come out as 0
            // and 40, and freeSpace is 100 - (80 - 10) = 30. A child too large for the remaining
            // room is pulled back so that it ends at the container edge.
            for (i in sizes.indices) {
                val cSize = sizes[i]
                outputOffsets[i] = min(runningSize, containerDim - cSize)
                val spacingLeftover =
                    min(spacingPx, containerDim - outputOffsets[i] - cSize)
                runningSize = outputOffsets[i] + cSize + spacingLeftover
                leftoverFromSpacingLtr = spacingLeftover
            }
            freeSpace = containerDim - (runningSize - leftoverFromSpacingLtr)
        }

        // Alignment applies only when there is positive free space.
        if (alignment != null && freeSpace > 0) {
            var offset = alignment.align(freeSpace, directionHint)
            // When flipped, the children already sit at the end, so the alignment offset is taken
            // relative to that end position.
            if (flipLtr) offset -= freeSpace

            if (offset != 0) {
                for (i in outputOffsets.indices) {
                    outputOffsets[i] += offset
                }
            }
        }
    }

    @Suppress("EqualsOrHashCode")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpacedAligned) return false

        if (spacing != other.spacing) return false
        if (rtlMirror != other.rtlMirror) return false
        if (alignment != other.alignment) return false

        return true
    }

    override fun hashCode(): Int {
        var result = spacing.hashCode()
        result = 31 * result + rtlMirror.hashCode()
        result = 31 * result + (alignment?.hashCode() ?: 0)
        return result
    }

    /**
     * When rtlMirror is false, the output is prefixed with "Absolute".
     */
    override fun toString(): String {
        return (if (rtlMirror) "" else "Absolute") +
            "Arrangement#spacedAligned(${spacing}, ${alignment})"
    }
}
