/*
 * Holds the values decoded from a resource's more JSON; every field defaults to null.
 */
package com.dalsaren.worldroid.utils.network.bean.genius.catalog

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LaunchResourceMoreDto(
    val type: String? = null,
    val layout: String? = null,
    @SerializedName("category_id")
    val categoryId: Long? = null,
)
