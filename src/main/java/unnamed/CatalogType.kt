package unnamed

import java.util.Locale

/**
 * Where a catalog launch resource's content comes from: materials by resource ids, widget themes by
 * widget theme ids, or wallpaper themes by theme detail ids.
 */
enum class CatalogSource { MATERIALS, WIDGET_THEMES, WALLPAPER_THEMES }

/**
 * The kinds of catalog launch resources (the `type` of a resource's "more" JSON), in the order the
 * home sections switch on (widget, theme, ctrltheme, diylive, diywall, wall, charging, livephoto);
 * ALL and PHONE are the wallpaper tab's filters. `key` is the type text the catalog sends, `label`
 * the wallpaper detail label a kind keeps, `source` where its content comes from.
 */
enum class CatalogType(val key: String, val label: String, val source: CatalogSource) {
    WIDGET("widget", "widget", CatalogSource.MATERIALS),
    THEME("theme", "theme", CatalogSource.WIDGET_THEMES),
    CONTROL_THEME("control_theme", "control_theme", CatalogSource.WIDGET_THEMES),
    DIY_LIVE("diylive", "diylive", CatalogSource.MATERIALS),
    DIY_WALL("diywall", "diywall", CatalogSource.MATERIALS),
    WALLPAPER("wallpaper", "phone", CatalogSource.WALLPAPER_THEMES),
    CHARGING("charging", "charging", CatalogSource.WALLPAPER_THEMES),
    LIVE_PHOTO("livephoto", "livephoto", CatalogSource.WALLPAPER_THEMES),
    ALL("all", "all", CatalogSource.WALLPAPER_THEMES),
    PHONE("phone", "phone", CatalogSource.WALLPAPER_THEMES);

    companion object {
        /** The kind whose key is this type text (trimmed, any case); null for none. */
        @JvmStatic
        fun fromType(type: String?): CatalogType? {
            val t = type?.trim()?.lowercase(Locale.ROOT) ?: return null
            return entries.firstOrNull { it.key == t }
        }

        @JvmStatic
        fun fromKey(key: String?): CatalogType? = fromType(key)

        /** The kind of a list item's (normalised) source type. */
        @JvmStatic
        fun sourceTypeOf(type: String?): CatalogType? = fromType(type)
    }
}
