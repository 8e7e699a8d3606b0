/*
 * Pairs a title string with an artist string.
 */
package unnamed

data class MediaTickerFallback(
    val title: String,
    val artist: String
)
