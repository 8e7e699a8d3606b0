/*
 * Immutable record of a history word with its width and height in pixels.
 */
package unnamed

data class SearchHistoryChip(
    val word: String,
    val widthPx: Int,
    val heightPx: Int,
)
