/*
 * Places a component inside a container from its optional JSON offset, size and alignment. The
 * public position call turns offset and size into a Point and a Size, using zero when either is
 * absent. The private overload then resolves the alignment and computes x and y.
 */
package com.dalsaren.worldroid.widget.entity.widget.json

import androidx.annotation.Keep
import com.dalsaren.worldroid.widget.entity.widget.component.ComponentItemPositionEntity
import com.dalsaren.worldroid.widget.entity.widget.other.Point
import com.dalsaren.worldroid.widget.entity.widget.other.Position
import com.dalsaren.worldroid.widget.entity.widget.other.Size
import com.google.gson.JsonObject
import unnamed.AlignmentType as Alignment
import unnamed.BitmapUtils
import unnamed.isUnset

@Keep
class JsonComponentEntity(
    val type: String,
    val content: JsonObject,
    val size: Position? = null,
    val offset: Position? = null,
    val alignment: String? = null
) {

    private fun position(containerSize: Size,
                         offset: Point,
                         size: Size,
                         alignment: String?
    ): ComponentItemPositionEntity {
        // When Size.isUnset reports the size as unset, the container size is used in its place.
        val _size = if(Size.isUnset(size)) containerSize else size
        var x = offset.x
        var y = offset.y
        var align = Alignment.topLeading
        if (alignment != null) {
            // A null or unrecognised alignment falls back to topLeading, which leaves x and y at
            // the offset.
            align = BitmapUtils.toAlignment(alignment) ?: Alignment.topLeading
        }
        // Centres horizontally: container width 100, size 40 and offset 0 give x = 30, while a
        // component wider than the container stays at the offset.
        if (align == Alignment.top || align == Alignment.center || align == Alignment.bottom) {
            if (_size.width > containerSize.width) {
                x = offset.x
            } else {
                x = offset.x + (containerSize.width / 2.0) - (_size.width / 2.0)
            }
        }
        // Trailing alignments put the component's right edge on the container's right edge, so
        // width 40 in 100 gives x = offset + 60.
        if (align == Alignment.topTrailing || align == Alignment.trailing || align == Alignment.bottomTrailing) {
            x = offset.x + containerSize.width - _size.width
        }
        if (align == Alignment.leading || align == Alignment.center || align == Alignment.trailing) {
            if (_size.height > containerSize.height) {
                y = offset.y
            } else {
                y = offset.y + (containerSize.height / 2.0) - (_size.height / 2.0)
            }
        }
        // Bottom alignments do the same vertically, using the heights.
        if (align == Alignment.bottomLeading || align == Alignment.bottom || align == Alignment.bottomTrailing) {
            y = offset.y + containerSize.height - _size.height
        }
        // The result carries both the resolved size and the original size and alignment string.
        return ComponentItemPositionEntity(_size, Point(x, y), size, alignment)
    }

    val localOffset: Point
        get() {
            return if (offset != null) {
                Point(offset.x, offset.y)
            } else Point(0.0, 0.0)
        }

    val localSize: Size
        get() {
            return if (size != null) {
                Size(size.x, size.y)
            } else Size(0.0, 0.0)
        }


    fun position(containerSize: Size): ComponentItemPositionEntity {
        return position(containerSize, localOffset, localSize, alignment)
    }
}
