/*
 * Builds a capsule-shaped widget element from a ComponentCapsuleEntity, turning its string fields
 * into numbers, gradient points and colour lists when it is constructed. Background and border
 * colours are Compose state, so when updateCustomize stores a new WidgetCustomize and derives both
 * lists again, anything reading them recomposes. The other fields are read once from the entity.
 * The capability overrides offer only the panel for editing, plus the border when the entity
 * allows it.
 */
package com.dalsaren.worldroid.widget.entity.widget.place

import android.graphics.Color
import androidx.annotation.Keep
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import com.dalsaren.worldroid.widget.entity.widget.component.ComponentCapsuleEntity
import com.dalsaren.worldroid.widget.entity.widget.other.Point
import com.dalsaren.worldroid.widget.entity.widget.other.Size
import com.dalsaren.worldroid.widget.entity.widget.other.UnitPointEntity
import unnamed.AlbumContainer
import unnamed.AlbumLayoutHolder
import unnamed.parseColorList
import unnamed.parseUnitPoint

@Keep
class CapsulePlaceEntity(
    id: Int = 1,
    origin: Point,
    size: Size,
    originalSize: Size,
    val entity: ComponentCapsuleEntity,
) : BasePlace(id, origin, size, originalSize), AlbumLayoutHolder, AlbumContainer {

    var customize: WidgetCustomize? = null

    var bgColors by mutableStateOf(listOf<Color>())
    var borderColors by mutableStateOf(listOf<Color>())

    /**
     * Missing or non-numeric strings fall back to defaults here: a cornerRadius of "abc" gives 0f,
     * and a missing borderWidth gives 2f.
     */
    var cornerRadius = entity.cornerRadius?.toFloatOrNull() ?: 0f
    var bgStartPoint = entity.backgroundStartPoint?.parseUnitPoint() ?: UnitPointEntity.top
    var bgEndPoint = entity.backgroundEndPoint?.parseUnitPoint() ?: UnitPointEntity.topTrailing
    var borderStartPoint = entity.borderStartPoint?.parseUnitPoint() ?: UnitPointEntity.top
    var borderEndPoint = entity.borderEndPoint?.parseUnitPoint() ?: UnitPointEntity.topTrailing
    val borderWidth = entity.borderWidth?.toFloatOrNull() ?: 2f
    val borderCustomizable = entity.borderCustomizable.toBooleanFlexible()


    /**
     * This block must stay below borderCustomizable, because property initializers and init blocks
     * run in declaration order. Moved higher, it would read the flag before the flag is set.
     */
    init {
        updateAttribute(null)
    }

    /**
     * Only "1" or "true", ignoring case and surrounding spaces, give true; null and every other
     * text give false.
     */
    private fun String?.toBooleanFlexible(): Boolean {
        return when (this?.lowercase()?.trim()) {
            "1", "true" -> true
            "0", "false" -> false
            else -> false
        }
    }

    private fun updateAttribute(customize: WidgetCustomize?) {
        bgColors = customize?.panelBackgroundColor?.parseColorList()
            ?: entity.backgroundColor.parseColorList()

        // A customized border colour is used only when the entity marks the border as
        // customizable; otherwise the entity's own border colour is used, and if it is absent the
        // list is empty.
        borderColors = if (borderCustomizable) {
            customize?.panelBorderColor?.parseColorList()
                ?: entity.borderColor?.parseColorList()
                ?: listOf()
        } else {
            entity.borderColor?.parseColorList() ?: listOf()
        }
    }

    override fun containAlbum(): Boolean = false

    override fun backgroundEditable(): Boolean = false

    override fun imageReplaceable(): Boolean = false

    override fun multiImageReplaceable(): Boolean = false

    override fun panelBorderCustomizable(): Boolean = borderCustomizable

    override fun textColorEditable(): Boolean = false

    override fun textFontEditable(): Boolean = false

    override fun todoEditable(): Boolean = false

    override fun panelEditable(): Boolean = true

    override fun textReplaceable(): Boolean = false

    override fun updateCustomize(customize: WidgetCustomize?) {
        this.customize = customize
        updateAttribute(customize)
    }
}
