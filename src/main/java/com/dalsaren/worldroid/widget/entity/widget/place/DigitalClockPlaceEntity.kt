/*
 * Builds the placement for a three-line digital clock (top, middle and bottom text) from a
 * ComponentDigitalClockEntity, copying its texts, font sizes and middle offsets once at
 * construction. Colors and font names are resolved in updateTextAttribute: first during init, then
 * again each time updateCustomize supplies a WidgetCustomize whose values override the entity's.
 * The capability overrides allow only text color and, conditionally, text font to be edited.
 */
package com.dalsaren.worldroid.widget.entity.widget.place

import android.graphics.Color

import androidx.annotation.Keep
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import com.dalsaren.worldroid.widget.entity.widget.component.ComponentDigitalClockEntity
import com.dalsaren.worldroid.widget.entity.widget.other.Point
import com.dalsaren.worldroid.widget.entity.widget.other.Size

import unnamed.AlbumContainer
import unnamed.AlbumLayoutHolder
import unnamed.ColorListParser

@Keep
class DigitalClockPlaceEntity(
    id: Int = 1,
    origin: Point,
    size: Size,
    originalSize: Size,
    entity: ComponentDigitalClockEntity
) : BasePlace(id, origin, size, originalSize),AlbumLayoutHolder,AlbumContainer {
    /**
     * Stays null until updateCustomize runs; this initializer runs before the init block, so the
     * init call to updateTextAttribute sees null and uses only the entity's colors and fonts.
     */
    var customize: WidgetCustomize? = null
    var weekDay:String = ""
    var hourAndMinute:String = ""
    var yearMonthDay:String = ""
    /**
     * These defaults are also the init fallbacks when the entity value is missing or not numeric,
     * e.g. "abc".toFloatOrNull() is null, so the size stays 16f.
     */
    var weekDayFontSize : Float = 16f
    var hourAndMinuteFontSize : Float = 32f
    var yearMonthDayFontSize : Float = 12f
    var topOffset: Int = 40
    var bottomOffset: Int = 37
    /**
     * Colors and fonts are Compose state, so assigning them notifies readers; the plain text, size
     * and offset fields above are not observed that way.
     */
    var weekDayColor: List<Color> by mutableStateOf<List<Color>>(emptyList())
    var hourAndMinuteColor: List<Color> by mutableStateOf<List<Color>>(emptyList())
    var yearMonthDayColor: List<Color> by mutableStateOf<List<Color>>(emptyList())
    var weekDayFont: String? by mutableStateOf<String?>(null)
    var hourAndMinuteFont: String? by mutableStateOf<String?>(null)
    var yearMonthDayFont: String? by mutableStateOf<String?>(null)
    val entity: ComponentDigitalClockEntity

    init {
        this.entity = entity
        weekDay = entity.topText ?: ""
        hourAndMinute = entity.middleText ?: ""
        yearMonthDay = entity.bottomText ?: ""
        weekDayFontSize = entity.topFontSize?.toFloatOrNull() ?: 16f
        hourAndMinuteFontSize = entity.middleFontSize?.toFloatOrNull() ?: 32f
        yearMonthDayFontSize = entity.bottomFontSize?.toFloatOrNull() ?: 12f
        // toIntOrNull rejects decimals, so an offset of "40.5" falls back to 40.
        topOffset = entity.middleOffsetTop?.toIntOrNull() ?: 40
        bottomOffset = entity.middleOffsetBottom?.toIntOrNull() ?: 37
        updateTextAttribute(customize)
    }
    override fun textReplaceable(): Boolean {
        return false
    }

    override fun updateCustomize(customize: WidgetCustomize?) {
        this.customize = customize
        updateTextAttribute(customize)
    }
    private fun updateTextAttribute(customize: WidgetCustomize?) {
        //字体、颜色
        var colors = customize?.textColor?.let { ColorListParser.parseColorList(it) }

        // A user color list is used for all three lines only if it parses to at least one color; a
        // null customize, a null textColor or an empty parse result falls through to the entity's
        // per-line colors.
        if (colors.isNullOrEmpty()) {
            colors =
                entity.topTextColor?.let { ColorListParser.parseColorList(it) }
            // Each line falls back in two steps: a fixed parsed color when the entity's list is
            // missing or empty, then Color.BLACK if that parse returns null.
            colors = colors.takeIf { it?.isNotEmpty() == true } ?: mutableListOf(
                (ColorListParser.parseColor("#9C3228")) ?: Color.valueOf(Color.BLACK)
            )
            weekDayColor = colors
            colors =
            entity.middleTextColor?.let { ColorListParser.parseColorList(it) }
            colors = colors.takeIf { it?.isNotEmpty() == true } ?: mutableListOf(
                (ColorListParser.parseColor("#9C3228")) ?: Color.valueOf(Color.BLACK)
            )
            hourAndMinuteColor = colors
            colors = entity.bottomTextColor?.let { ColorListParser.parseColorList(it) }
            colors = colors.takeIf { it?.isNotEmpty() == true } ?: mutableListOf(
                (ColorListParser.parseColor("#A7372C")) ?: Color.valueOf(Color.BLACK)
            )
            yearMonthDayColor = colors

        }else
        {
            weekDayColor = colors
            hourAndMinuteColor = colors
            yearMonthDayColor = colors

        }
        // A customize font overrides all three lines at once, otherwise each line keeps its own
        // entity font; underscores become hyphens, so "Roboto_Bold" becomes "Roboto-Bold", and a
        // null name stays null.
        weekDayFont = (customize?.font ?: entity.topFont)?.replace("_", "-")
        hourAndMinuteFont = (customize?.font ?: entity.middleFont)?.replace("_", "-")
        yearMonthDayFont = (customize?.font ?: entity.bottomFont)?.replace("_", "-")
    }

    override fun containAlbum(): Boolean {
        return false
    }

    override fun panelEditable(): Boolean {
        return false
    }
    override fun textColorEditable(): Boolean {
        return true
    }
    override fun textFontEditable(): Boolean {
        // True when at least one of the three texts lacks the "${" marker; false only when all
        // three contain it.
        return weekDay.contains("\${").not() || hourAndMinute.contains("\${").not() || yearMonthDay.contains("\${").not()
    }
    override fun imageReplaceable(): Boolean {
        return false
    }
    override fun multiImageReplaceable(): Boolean {
        return false
    }
    override fun panelBorderCustomizable(): Boolean {
        return false
    }
    override fun todoEditable(): Boolean {
        return false
    }
    override fun backgroundEditable(): Boolean {
        return false
    }

}
