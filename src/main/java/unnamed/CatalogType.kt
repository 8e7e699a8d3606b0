package unnamed

import java.util.Locale

/**
 * Where a catalog launch resource's content comes from: materials by resource ids, widget themes by
 * widget theme ids, or wallpaper themes by theme detail ids.
 */
enum class CatalogSource { MATERIALS, WIDGET_THEMES, WALLPAPER_THEMES }

typealias ResourceSource = CatalogSource

/**
 * The kinds of catalog launch resources (their `type`, from the resource's "more" JSON). `key` is
 * the type text the catalog sends, `label` the wallpaper detail label a kind keeps (ALL keeps all).
 */
enum class CatalogType(val key: String, val label: String, val source: CatalogSource) {
    ALL("all", "all", CatalogSource.WALLPAPER_THEMES),
    LIVE_PHOTO("livephoto", "livephoto", CatalogSource.WALLPAPER_THEMES),
    PHONE("phone", "phone", CatalogSource.WALLPAPER_THEMES),
    WALLPAPER("wallpaper", "phone", CatalogSource.WALLPAPER_THEMES),
    WIDGET("widget", "widget", CatalogSource.WIDGET_THEMES),
    THEME("theme", "theme", CatalogSource.MATERIALS),
    CONTROL_THEME("control_theme", "control_theme", CatalogSource.MATERIALS),
    DIY_WALL("diywall", "diywall", CatalogSource.MATERIALS),
    DIY_LIVE("diylive", "diylive", CatalogSource.MATERIALS);

    companion object {
        /** The kind whose key is this type text (trimmed, any case); null for none. */
        @JvmStatic
        fun fromType(type: String?): CatalogType? {
            val t = type?.trim()?.lowercase(Locale.ROOT) ?: return null
            return entries.firstOrNull { it.key == t }
        }

        @JvmStatic
        fun fromKey(key: String?): CatalogType? = fromType(key)
    }
}

typealias WidgetCatalogType = CatalogType
