package screen

import unnamed.WidgetSizeType

/** Screen and widget-size lookups by name. */
object ScreenInfo {
    /** This device's display metrics. */
    @JvmStatic
    fun current(): android.util.DisplayMetrics = android.content.res.Resources.getSystem().displayMetrics

    /** The widget size class of this name; a name that is none is unknown. */
    @JvmStatic
    fun parseSizeType(name: String): WidgetSizeType =
        WidgetSizeType.entries.firstOrNull { it.name == name } ?: WidgetSizeType.unknown
}
