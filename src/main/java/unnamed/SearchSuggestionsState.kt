/*
 * An immutable snapshot of hot-term and recommendation lists, each with its own loading and
 * failure flags, plus an openingTheme flag.
 */
package unnamed

data class SearchSuggestionsState(
    val hotTerms: List<Any>,
    val recommendations: List<Any>,
    val hotLoading: Boolean,
    val recommendationsLoading: Boolean,
    val hotFailed: Boolean,
    val recommendationsFailed: Boolean,
    val openingTheme: Boolean
)
