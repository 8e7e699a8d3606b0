package unnamed

/**
 * The kinds of control-centre tiles a theme's config.json names in each component's "type", with
 * the size (in grid cells of the four-column grid) a component takes when its JSON gives none.
 * The tiles' code switches on ordinals (MOBILE_DATA_SMALL 4, MOBILE_DATA 5, FOCUS_SMALL 14,
 * FOCUS 15), so the order matters.
 */
enum class ControlType(val typeName: String, val defaultWidth: Int, val defaultHeight: Int) {
    AIRPLANE_SMALL("airplane_small", 1, 1),
    AIRPLANE("airplane", 2, 1),
    WIFI_SMALL("wifi_small", 1, 1),
    WIFI("wifi", 2, 1),
    MOBILE_DATA_SMALL("mobile_data_small", 1, 1),
    MOBILE_DATA("mobile_data", 2, 1),
    BLUETOOTH_SMALL("bluetooth_small", 1, 1),
    BLUETOOTH("bluetooth", 2, 1),
    QUICK_SETTINGS("quick_settings", 2, 2),
    QUICK_SETTINGS_WIDE("quick_settings_wide", 4, 1),
    MUSIC("music", 2, 2),
    PLAY("play", 2, 1),
    BRIGHTNESS("brightness", 1, 2),
    VOLUME("volume", 1, 2),
    FOCUS_SMALL("focus_small", 1, 1),
    FOCUS("focus", 2, 1),
    ROTATION_LOCK("rotation_lock", 1, 1),
    RING_MODE("ring_mode", 1, 1),
    CAMERA("camera", 1, 1),
    DECORATION("decoration", 1, 1),
    FLASHLIGHT("flashlight", 1, 1),
    ALARM("alarm", 1, 1),
    CALCULATOR("calculator", 1, 1),
    SCREENSHOT("screenshot", 1, 1),
    SYSTEM_SETTINGS("system_settings", 1, 1),
    UNKNOWN("unknown", 1, 1);

    companion object {
        /** A missing or unlisted type name gives UNKNOWN; the match ignores case. */
        @JvmStatic
        fun fromType(type: String?): ControlType =
            entries.firstOrNull { it.typeName.equals(type?.trim(), ignoreCase = true) } ?: UNKNOWN
    }
}

/** What a connectivity tile switches. */
enum class ConnectivityType {
    AIRPLANE,
    BLUETOOTH,
    MOBILE_DATA,
    WIFI,
}

/** The grid box used when a config gives no grid layout. */
object ControlGridDefaults {
    @JvmField
    val defaultLayout = ControlLayouts.CONTROL_GRID_LAYOUT
}
