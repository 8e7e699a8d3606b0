/*
 * Carries a non-null list of resource ids, written to JSON under the key resource_ids.
 */
package com.dalsaren.worldroid.utils.network.bean.genius.search

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RecommendResourcesRequest(
    @SerializedName("resource_ids") val resourceIds: List<Long>
)
