/*
 * Holds the search results list, read from the JSON key search_results into results.
 */
package com.dalsaren.worldroid.utils.network.bean.genius.search

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SearchResponse(
    @SerializedName("search_results") val results: List<SearchResultDto>? = null
)
