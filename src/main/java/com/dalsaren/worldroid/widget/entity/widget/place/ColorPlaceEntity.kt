/*
 * Describes a solid or gradient colour fill read once from a ComponentColorEntity, with every
 * field fixed at construction.
 */
package com.dalsaren.worldroid.widget.entity.widget.place

import androidx.annotation.Keep
import com.dalsaren.worldroid.widget.entity.widget.component.ComponentColorEntity
import com.dalsaren.worldroid.widget.entity.widget.other.Point
import com.dalsaren.worldroid.widget.entity.widget.other.Size
import com.dalsaren.worldroid.widget.entity.widget.other.UnitPointEntity
import unnamed.parseAllValues
import unnamed.parseUnitPoint

@Keep
class ColorPlaceEntity(
    id: Int = 1,
    origin: Point,
    size: Size,
    originalSize: Size,
    val entity: ComponentColorEntity,
) : BasePlace(id, origin, size, originalSize) {

    val colors = entity.color.parseAllValues()

    /**
     * Missing gradient points default to a run from top to topTrailing, and a missing or
     * non-numeric corner radius gives 0f.
     */
    val bgStartPoint = entity.startPoint?.parseUnitPoint() ?: UnitPointEntity.top
    val bgEndPoint = entity.endPoint?.parseUnitPoint() ?: UnitPointEntity.topTrailing
    val cornerRadius = entity.cornerRadius?.toFloatOrNull() ?: 0f
}
