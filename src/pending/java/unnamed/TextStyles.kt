/*
 * Builds text styles from control text style entities: a hex color string and a font name become a
 * TextStyle3 with the given font size.
 */
package unnamed

import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.control.entity.ControlTextStyleEntity

object TextStyles {
    val defaultFontFamily: xg3 =
        WidgetUiUtils2.fontFamilyOf(UiHelpers.resourceFont(R.font.roboto_regular, null, 14))

    fun buildTextStyle(color: Long, fontSize: Long, fontFamily: xg3) =
        TextStyle3(color, fontSize, null, null, fontFamily, FloatMath.textUnitOf(0), 0, LongValue.DEFAULT, pk6())

    /**
     * Accepts an optional leading '#'. Six hex digits get an opaque FF alpha prefix, e.g.
     * "#336699" parses as FF336699, and eight are read as ARGB. Null, any other length or a parse
     * error gives DurationValue.DEFAULT.
     */
    fun parseColor(s: String?): Long {
        var d = DurationValue.DEFAULT
        if (s != null) {
            val s1 = s.removePrefix("#")
            val o = try {
                val length = s1.length
                val l = if (length != 6) {
                    if (length != 8) d else ColorConverter.fromArgb(s1.toLong(16))
                } else {
                    "FF$s1".toLong(16).let { ColorConverter.fromArgb(it) }
                }
                DurationValue(l)
            } catch (e: Throwable) {
                ResultFailure(e)
            }
            val c = DurationValue(d)
            d = (if (o is ResultFailure) c else o as DurationValue).value
        }
        return d
    }

    fun fromEntity(entity: ControlTextStyleEntity, fontSize: Long): TextStyle3 {
        val b = parseColor(entity.textColor)
        val font = entity.font
        // defians_black, names missing from CommonFontRegistry and registry entries without a
        // fontFamily all fall back to defaultFontFamily.
        val b1 = font == "defians_black"
        var a: xg3 = defaultFontFamily
        if (!b1) {
            val info = CommonFontRegistry.ALL_FONTS.firstOrNull { it.name == font }
            if (info != null) {
                val fontFamily = info.fontFamily
                if (fontFamily != null) {
                    a = fontFamily
                }
            }
        }
        return buildTextStyle(b, fontSize, a)
    }
}
