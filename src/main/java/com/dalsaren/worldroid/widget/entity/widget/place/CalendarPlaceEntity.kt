/*
 * Turns a ComponentCalendarEntity's string settings into typed, scaled values for drawing a
 * calendar widget place, and lets a WidgetCustomize override its text colors and fonts. The
 * constructor reads the entity into fields, and the init block then runs updateAttribute.
 * updateCustomize stores a new customization and runs that same step again. The colors and fonts
 * are Compose state, so a later customization reaches readers in a composition, while the spacing,
 * size and lunar settings are fixed once the object is built.
 */
package com.dalsaren.worldroid.widget.entity.widget.place

import android.graphics.Color
import androidx.annotation.Keep
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import com.dalsaren.worldroid.widget.entity.widget.component.ComponentCalendarEntity
import com.dalsaren.worldroid.widget.entity.widget.other.Point
import com.dalsaren.worldroid.widget.entity.widget.other.Size
import java.io.File
import java.util.Date
import unnamed.AlbumContainer
import unnamed.AlbumLayoutHolder
import unnamed.ColorListParser
import unnamed.ContainerPlace
import unnamed.ResourceLocation
import unnamed.LunarShowType

@Keep
class CalendarPlaceEntity(
    id: Int = 1,
    origin: Point,
    size: Size,
    originalSize: Size,
    val entity: ComponentCalendarEntity,
    var alignment: String?
) : BasePlace(id, origin, size, originalSize),
    AlbumLayoutHolder, AlbumContainer, ContainerPlace {
    /**
     * Of the edit capabilities this place reports, only text color and text font are editable.
     */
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
     * Still null when the init block runs, so building the object always applies the entity's own
     * colors and fonts.
     */
    var customize: WidgetCustomize? = null

    override fun loadAllImages(
        folderPath: String,
        folderType: ResourceLocation,
        imageDict: MutableMap<String, String>,
        date: Date
    ) {
        // 添加今天的背景图片
        todayBgImage?.let {
            // The key is the bare image name and the value is that name under folderPath, so
            // "bg.png" in "/w" maps to "/w/bg.png" on Android; an entry with the same key is
            // replaced.
            imageDict[it] = "${folderPath}${File.separator}${it}"
        }
    }

    override fun updateCustomize(customize: WidgetCustomize?) {
        this.customize = customize
        updateAttribute(customize)
    }

    private fun updateAttribute(customize: WidgetCustomize?) {
        val textColor =
            customize?.textColor

        val customizeTextColor = textColor?.let { ColorListParser.parse(it) }

        // One non-empty customization color list colors all four parts; if it is absent or empty,
        // each part uses its own entity color, with red, black, the #FFA500 literal and yellow as
        // the defaults.
        if (customizeTextColor != null && customizeTextColor.isNotEmpty()) {
            weekColor = customizeTextColor
            dayColor = customizeTextColor
            todayColor = customizeTextColor
            lunarColor = customizeTextColor
        } else {
            weekColor = entity.weekColor?.let { ColorListParser.parse(it) }
                    ?: listOf(Color.valueOf(Color.RED))
            dayColor = entity.dayColor?.let { ColorListParser.parse(it) }
                    ?: listOf(Color.valueOf(Color.BLACK))
            todayColor =
                entity.todayColor?.let { ColorListParser.parse(it) }
                    ?: listOf(Color.valueOf(Color.parseColor("#FFA500")))
            lunarColor = entity.lunarColor?.let { ColorListParser.parse(it) }
                    ?: listOf(Color.valueOf(Color.YELLOW))
        }

        // The customization font replaces both entity fonts, and underscores become hyphens, so
        // "Sans_Bold" becomes "Sans-Bold".
        weekFont = (customize?.font ?: entity.weekFont)?.replace("_", "-")
        dayFont = (customize?.font ?: entity.dayFont)?.replace("_", "-")
    }

    /**
     * These start empty or null and are filled by the init block, not by their initializers.
     */
    var weekColor: List<Color> by mutableStateOf(emptyList())
    var dayColor: List<Color> by mutableStateOf(emptyList())
    var todayColor: List<Color> by mutableStateOf(emptyList())
    var lunarColor: List<Color> by mutableStateOf(emptyList())
    var weekFont: String? by mutableStateOf(null)
    var dayFont: String? by mutableStateOf(null)
    /**
     * Scale is 1 when the entity value is missing or not a number. For example, scale "2" with
     * hspacing "3" gives 6f, and a missing hspacing still gives 2f.
     */
    var scale = entity.scale?.toFloatOrNull() ?: 1f
    var todayBgImage = entity.todayBgImage
    var hspacing = (entity.hspacing?.toFloatOrNull() ?: 1f) * scale
    var vspacing = (entity.vspacing?.toFloatOrNull() ?: 1f) * scale

    // Parsed from "width,height"; falls back to 16x17 when missing or malformed
    var itemSize: Size = runCatching {
        val sub = entity.itemSize?.split(",")
        require(sub != null && sub.size == 2)
        Size(sub[0].toDouble(), sub[1].toDouble()).scaled(scale)
    }.getOrElse {
        Size(16.0, 17.0).scaled(scale)
    }
    var fontSize = (entity.fontSize?.toFloatOrNull() ?: 10f) * scale
    /**
     * An explicit weekItemHeight is multiplied by scale, while the fallback
     * itemSize.height has already gone through scaled(scale).
     */
    val weekItemHeight =
        (entity.weekItemHeight?.toDoubleOrNull()?.times(scale) ?: itemSize.height)
    val weekVspacing = entity.weekVspacing?.toFloatOrNull()?.times(scale) ?: vspacing
    var lunarShowType = entity.lunarShowType?.let {
        try {
            LunarShowType.valueOf(it)
        } catch (e: Exception) {
            LunarShowType.none
        }
    } ?: LunarShowType.none

    /**
     * An explicit value is multiplied by scale; otherwise the already scaled fontSize is reused,
     * so with no sizes given and scale 2 the result is 20f.
     */
    var lunarFontSize = entity.lunarFontSize?.toFloatOrNull()?.times(scale) ?: fontSize

    var lunarPaddingTop = (entity.lunarPaddingTop?.toFloatOrNull() ?: 1f) *
            scale

    /**
     * This must come after every property, because Kotlin runs initializers in declaration order
     * and the state delegates must exist before updateAttribute assigns them.
     */
    init {
        updateAttribute(customize)
    }
}
