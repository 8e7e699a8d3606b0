package unnamed

/** The three catalogs the home tabs show, synced from the launch menus (groups 35, 37, 39). */
enum class CacheType { WIDGET, THEME, WALLPAPER }
