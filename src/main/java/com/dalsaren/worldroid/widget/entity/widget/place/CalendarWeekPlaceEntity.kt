/*
 * Turns a ComponentCalendarWeekEntity's string settings into typed values for a week-name widget
 * place, and lets a WidgetCustomize override its colors and font. The constructor parses the
 * entity into fields, and the init block then runs updateAttribute. updateCustomize stores a new
 * customization and runs that step again. Only the two color lists and the font are Compose state,
 * so only they change for observers after a later customization. None of the sizes or spacings
 * here are multiplied by a scale.
 */
package com.dalsaren.worldroid.widget.entity.widget.place

import android.graphics.Color
import androidx.annotation.Keep
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import com.dalsaren.worldroid.widget.entity.widget.component.ComponentCalendarWeekEntity
import com.dalsaren.worldroid.widget.entity.widget.other.Point
import com.dalsaren.worldroid.widget.entity.widget.other.Size
import java.io.File
import java.util.Date
import unnamed.AlbumContainer
import unnamed.AlbumLayoutHolder
import unnamed.ColorListParser
import unnamed.ContainerPlace
import unnamed.ResourceLocation
import unnamed.TextDirection
import unnamed.WeekNameType

@Keep
class CalendarWeekPlaceEntity(
    id: Int = 1,
    origin: Point,
    size: Size,
    originalSize: Size,
    val entity: ComponentCalendarWeekEntity,
    var alignment: String?
) : BasePlace(id, origin, size, originalSize),
    AlbumLayoutHolder, AlbumContainer, ContainerPlace {


    override fun textReplaceable() = false

    override fun textColorEditable() = true

    override fun textFontEditable() = true

    override fun imageReplaceable() = false

    override fun multiImageReplaceable() = false

    override fun todoEditable() = false

    override fun panelEditable() = false

    override fun panelBorderCustomizable(): Boolean = false

    override fun backgroundEditable(): Boolean = false

    override fun containAlbum(): Boolean = false


    /**
     * Still null when the init block runs, so building the object always applies the entity's
     * colors and font.
     */
    var customize: WidgetCustomize? = null

    override fun loadAllImages(
        folderPath: String,
        folderType: ResourceLocation,
        imageDict: MutableMap<String, String>,
        date: Date
    ) {
        // A null name adds nothing. Otherwise the path is the name under folderPath, joined with
        // the platform separator, and it replaces any entry under the same key.
        currentWeekBgImage?.let {
            imageDict[it] = "${folderPath}${File.separator}${it}"
        }
    }

    override fun updateCustomize(customize: WidgetCustomize?) {
        this.customize = customize
        updateAttribute(customize)
    }

    private fun updateAttribute(customize: WidgetCustomize?) {
        val customizeTextColor =
            customize?.textColor
        val customizeColor = customizeTextColor?.let { ColorListParser.parse(it) }
        // A non-empty customization color list colors both the ordinary and the current week
        // names; otherwise each uses its entity color, defaulting to red and black.
        if (!customizeColor.isNullOrEmpty()) {
            weekColor = customizeColor
            currentWeekColor = customizeColor
        } else {
            weekColor = entity.weekColor?.let { ColorListParser.parse(it) }
                ?: listOf(Color.valueOf(Color.RED))
            currentWeekColor = entity.currentWeekColor?.let { ColorListParser.parse(it) }
                ?: listOf(Color.valueOf(Color.BLACK))
        }
        // The customization font wins over the entity font, and underscores become hyphens.
        weekFont = (customize?.font ?: entity.weekFont)?.replace("_", "-")
    }

    var weekColor: List<Color> by mutableStateOf(emptyList())
    var currentWeekColor: List<Color> by mutableStateOf(emptyList())
    var weekFont: String? by mutableStateOf(null)
    /**
     * An unknown name falls back to standard instead of throwing during construction.
     */
    var weekNameType =
        entity.weekNameType?.let {
            try {
                WeekNameType.valueOf(it)
            } catch (e: Exception) {
                WeekNameType.standard
            }
        } ?: WeekNameType.standard
    /**
     * Split on commas without trimming, so "Mo, Tu" gives "Mo" and " Tu"; the result is null when
     * the entity has no names.
     */
    var weekNames = entity.weekNames?.split(",")
    var currentWeekBgImage = entity.currentWeekBgImage
    /**
     * An unrecognised direction name falls back to horizontal.
     */
    val textDirection = entity.textDirection?.let {
        try {
            TextDirection.valueOf(it)
        } catch (e: Exception) {
            TextDirection.horizontal
        }
    } ?: TextDirection.horizontal
    var hSpacing = entity.hspacing?.toFloatOrNull() ?: 1f

    // Parsed from "width,height"; falls back to 16x17 when missing or malformed
    var itemSize: Size = runCatching {
        val sub = entity.itemSize?.split(",")
        require(sub != null && sub.size == 2)
        Size(sub[0].toDouble(), sub[1].toDouble())
    }.getOrElse {
        Size(16.0, 17.0)
    }
    var fontSize = entity.fontSize?.toFloatOrNull() ?: 10f

    /**
     * This must follow all property declarations so that the state delegates exist before
     * updateAttribute assigns them.
     */
    init {
        updateAttribute(customize)
    }
}
