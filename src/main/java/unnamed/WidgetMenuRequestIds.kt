/*
 * Holds three lists of request identifiers for a widget menu.
 */
package unnamed

data class WidgetMenuRequestIds(
    val resourceIds: List<Any?>,
    val widgetThemeIds: List<Any?>,
    val themeDetailIds: List<Any?>
)
