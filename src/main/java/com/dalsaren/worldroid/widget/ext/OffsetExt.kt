/*
 * Shifts a child's starting offset so the child sits at a named alignment inside a container,
 * working out x and y separately. Centered names add half the spare space on that axis. Trailing
 * or bottom names add all of it. Leading or top names leave the axis as given. The extension form
 * takes the container as its receiver and turns a missing size into Size.zero.
 */
package com.dalsaren.worldroid.widget.ext

import androidx.annotation.Keep
import com.dalsaren.worldroid.widget.entity.widget.other.Point
import com.dalsaren.worldroid.widget.entity.widget.other.Size
import unnamed.AlignmentType
import unnamed.isEmpty
import unnamed.toAlignment

@Keep
fun calculateOffset(containerSize: Size, originalOffset: Point, size: Size, alignment: String?): Point {
    var x = originalOffset.x
    var y = originalOffset.y
    // When Size.isEmpty holds for the child, the original offset comes back unchanged and the
    // alignment is never parsed.
    if (Size.isEmpty(size)) {
        return originalOffset
    }
    // A null alignment falls back to topLeading, which matches none of the branches below, so
    // neither axis moves.
    val align = alignment?.toAlignment() ?: AlignmentType.topLeading
    if (align == AlignmentType.top || align == AlignmentType.center || align == AlignmentType.bottom) {
        x = if (size.width > containerSize.width) {
            originalOffset.x
        } else {
            // Example: container width 100, child width 40 and offset x 10 give 10 + 50 - 20 = 40.
            // A child 120 wide keeps x at 10.
            originalOffset.x + containerSize.width / 2.0 - size.width / 2.0
        }
    }
    if (align == AlignmentType.topTrailing || align == AlignmentType.trailing || align == AlignmentType.bottomTrailing) {
        // Example: container width 100, child width 40 and offset x 10 give 10 + 100 - 40 = 70.
        x = originalOffset.x + containerSize.width - size.width
    }

    if (align == AlignmentType.leading || align == AlignmentType.center || align == AlignmentType.trailing) {
        y = if (size.height > containerSize.height) {
            originalOffset.y
        } else {
            originalOffset.y + containerSize.height / 2.0 - size.height / 2.0
        }
    }
    if (align == AlignmentType.bottomLeading || align == AlignmentType.bottom || align == AlignmentType.bottomTrailing) {
        // The vertical branches mirror the horizontal ones: container height 80, child height 20
        // and offset y 0 give 60 for the bottom names and 30 for the centered ones.
        y = originalOffset.y + containerSize.height - size.height
    }
    return Point(x, y)
}

/** The same, called on the container's size (the calendar renderers' form); no size keeps the offset. */
@JvmName("calculateOffsetIn")
fun Size.calculateOffset(originalOffset: Point, size: Size?, alignment: String?): Point =
    calculateOffset(this, originalOffset, size ?: Size.zero, alignment)
