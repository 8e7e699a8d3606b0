package unnamed

class SearchFeedAdsState(
    val submittedKeyword: String? = null,
    val filter: SearchTab? = null,
    val afterFirstWidgetGroup: AdConfig2? = null,
    val afterRows: Map<*, *> = ComparatorHolder
) {
    /**
     * filter is compared by identity and the other fields by equals. Identical filters share a
     * hash, so hashCode stays consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            return other is SearchFeedAdsState &&
                submittedKeyword == other.submittedKeyword &&
                filter === other.filter &&
                afterFirstWidgetGroup == other.afterFirstWidgetGroup &&
                afterRows == other.afterRows
        }
        return true
    }

    /**
     * Standard 31-multiplier chain, with 0 standing in for null fields.
     */
    override fun hashCode(): Int {
        val i = (submittedKeyword?.hashCode() ?: 0) * 31
        var i2 = (i + (filter?.hashCode() ?: 0)) * 31
        i2 = ((i2 + (afterFirstWidgetGroup?.hashCode() ?: 0)) * 31)
        return i2 + afterRows.hashCode()
    }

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
