/*
 * Holds recommended resources read from the JSON key recommend_resources into the property
 * resources; items reuse the catalog ResourceDto, and the list is null when missing.
 */
package com.dalsaren.worldroid.utils.network.bean.genius.search

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.ResourceDto

@Keep
data class RecommendResourcesResponse(
    @SerializedName("recommend_resources") val resources: List<ResourceDto>? = null
)
