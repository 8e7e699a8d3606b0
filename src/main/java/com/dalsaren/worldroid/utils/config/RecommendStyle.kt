/*
 * Describes one recommendation style: a name, country and filter_ctry lists parsed by
 * RecommendCountriesAdapter, a percent that defaults to 0, and modules keyed by string.
 */
package com.dalsaren.worldroid.utils.config

import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter

@Keep
data class RecommendStyle(
    val name: String? = null,
    // Either a JSON array or a comma-separated string
    @JsonAdapter(RecommendCountriesAdapter::class)
    val country: List<String>? = null,
    @JsonAdapter(RecommendCountriesAdapter::class)
    val filter_ctry: List<String>? = null,
    val percent: Int = 0,
    val modules: Map<String, RecommendModule>? = null
)
