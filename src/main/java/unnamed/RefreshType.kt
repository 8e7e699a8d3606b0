package unnamed

/** How often a widget's content refreshes; bubbles widgets with everyDay are reset after midnight. */
enum class RefreshType {
    defaultRefresh,
    everyDay,
}
