/*
 * Pairs history chips with a toggle flag and derives a stable row id.
 */
package unnamed

data class SearchHistoryRow(
    val chips: List<SearchChip>,
    val showToggle: Boolean,
) {
    val rowId: String = chips.firstOrNull()?.let { "history-row:${it.id}" } ?: "history-toggle"
}
