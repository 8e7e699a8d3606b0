/*
 * Wraps the trending terms list read from the JSON key hot_terms, left null when absent.
 */
package com.dalsaren.worldroid.utils.network.bean.genius.search

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HotTermsResponse(
    @SerializedName("hot_terms") val hotTerms: List<HotTermDto>? = null
)
