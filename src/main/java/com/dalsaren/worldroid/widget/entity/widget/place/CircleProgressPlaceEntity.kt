/*
 * Describes a progress widget element whose look comes from the given
 * ComponentCircleProgressEntity, exposed as content, and a WidgetStyle that defaults to circle.
 * Every capability query answers false, so no part of it is offered for editing. updateCustomize
 * only records the latest WidgetCustomize and changes no other field.
 */
package com.dalsaren.worldroid.widget.entity.widget.place

import androidx.annotation.Keep
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import com.dalsaren.worldroid.widget.entity.widget.component.ComponentCircleProgressEntity
import com.dalsaren.worldroid.widget.entity.widget.other.Point
import com.dalsaren.worldroid.widget.entity.widget.other.Size
import unnamed.AlbumContainer
import unnamed.AlbumLayoutHolder
import unnamed.WidgetStyle

@Keep
class CircleProgressPlaceEntity(
    id: Int = 1,
    origin: Point,
    size: Size,
    originalSize: Size,
    val progressType: WidgetStyle =WidgetStyle.circle,
    entity: ComponentCircleProgressEntity
) : BasePlace( id, origin, size, originalSize), AlbumLayoutHolder, AlbumContainer {

    var customize: WidgetCustomize? = null

    /**
     * The entity is held under this name by reference, and nothing else is derived from it in this
     * class.
     */
    val content = entity

    override fun containAlbum(): Boolean = false

    override fun backgroundEditable(): Boolean = false

    override fun imageReplaceable(): Boolean = false

    override fun multiImageReplaceable(): Boolean = false

    override fun panelBorderCustomizable(): Boolean = false

    override fun textColorEditable(): Boolean = false

    override fun textFontEditable(): Boolean = false

    override fun todoEditable(): Boolean = false

    override fun panelEditable(): Boolean = false

    override fun textReplaceable(): Boolean = false

    override fun updateCustomize(customize: WidgetCustomize?) {
        this.customize = customize
    }
}
