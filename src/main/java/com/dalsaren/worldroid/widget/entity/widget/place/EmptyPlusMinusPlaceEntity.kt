/*
 * Wraps a ComponentEmptyPlusMinusEntity as a placement, exposing its raw background color string
 * and the given alignment, and turning the entity's mode string into an AlbumEvent once, at
 * construction.
 */
package com.dalsaren.worldroid.widget.entity.widget.place

import androidx.annotation.Keep

import com.dalsaren.worldroid.widget.entity.widget.component.ComponentEmptyPlusMinusEntity
import com.dalsaren.worldroid.widget.entity.widget.other.Point
import com.dalsaren.worldroid.widget.entity.widget.other.Size

import unnamed.AlbumEvent

@Keep
class EmptyPlusMinusPlaceEntity(
    id: Int = 1,
    origin: Point,
    size: Size,
    originalSize: Size,
    entity: ComponentEmptyPlusMinusEntity,
    alignment: String?
) : BasePlace(id, origin, size, originalSize) {
    val backgroundColor: String? = entity.backgroundColor
    var alignment: String? = null
    val type: AlbumEvent
    val entity: ComponentEmptyPlusMinusEntity

    init {
        this.entity = entity
        this.alignment = alignment
        // Unknown or missing modes fall back to AlbumEvent.unknow
        type = (entity.mode?.let { it ->
            try {
                // valueOf needs the exact, case-sensitive constant name and throws otherwise,
                // which the catch turns into the fallback.
                AlbumEvent.valueOf(it)
            } catch (e: Exception) {
                AlbumEvent.unknow
            }
        } ?: AlbumEvent.unknow)
    }
}
