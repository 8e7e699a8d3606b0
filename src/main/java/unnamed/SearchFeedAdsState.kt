/*
 * Immutable holder for the search feed's ad state, with value equality and hashing over its four
 * properties.
 */
package unnamed

class SearchFeedAdsState(
    val submittedKeyword: String? = null,
    val filter: SearchTab? = null,
    val afterFirstWidgetGroup: AdConfig2? = null,
    val afterRows: Map<*, *> = ComparatorHolder
) {
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            // filter is compared by identity, and the other three properties by equals.
            return other is SearchFeedAdsState &&
                submittedKeyword == other.submittedKeyword &&
                filter === other.filter &&
                afterFirstWidgetGroup == other.afterFirstWidgetGroup &&
                afterRows == other.afterRows
        }
        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier fold in declaration order, with nulls counted as 0. With every
        // nullable field null, the result is just afterRows.hashCode().
        val keywordHash = (submittedKeyword?.hashCode() ?: 0) * 31
        var hash = (keywordHash + (filter?.hashCode() ?: 0)) * 31
        hash = ((hash + (afterFirstWidgetGroup?.hashCode() ?: 0)) * 31)
        return hash + afterRows.hashCode()
    }

    /**
     * The last part of the text is produced by HashHelper.appendAndBuild from the builder,
     * afterRows and ')'.
     */
    override fun toString(): String =
        HashHelper.appendAndBuild(
            StringBuilder("SearchFeedAdsState(submittedKeyword=").append(submittedKeyword)
                .append(", filter=").append(filter)
                .append(", afterFirstWidgetGroup=").append(afterFirstWidgetGroup)
                .append(", afterRows="),
            afterRows,
            ')'
        )
}
