package screen

import unnamed.WidgetSizeType

/** Screen and widget-size lookups by name. */
object ScreenInfo {
    /** The widget size class of this name; a name that is none is unknown. */
    @JvmStatic
    fun parseSizeType(name: String): WidgetSizeType =
        WidgetSizeType.entries.firstOrNull { it.name == name } ?: WidgetSizeType.unknown
}
