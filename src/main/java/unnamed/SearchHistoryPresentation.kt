/*
 * Holds search history, editing and expanded flags, and the rows to display.
 */
package unnamed

data class SearchHistoryPresentation(
        val history: List<Any?>,
        val editing: Boolean,
        val expanded: Boolean,
        val rows: List<Any?>
)
{
    /**
     * Starts with empty history and rows, not editing and collapsed.
     */
    constructor() : this(emptyList(), false, false, emptyList())
}
