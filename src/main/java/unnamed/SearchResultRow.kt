/*
 * Holds one keyed row of search result cards and its column count.
 */
package unnamed

data class SearchResultRow(
    val key: String,
    val cards: List<Any?>,
    val columns: Int
)
