/*
 * Groups one search tab's rows with a flag saying whether more rows exist.
 */
package unnamed

data class SearchWidgetSection(
    val category: SearchTab,
    val rows: List<Any>,
    val hasMore: Boolean,
)
