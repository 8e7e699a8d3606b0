/*
 * Describes one search result: a label id and name, plus id lists for resources, widget themes and
 * theme details, each mapped from its snake_case JSON key and null when missing.
 */
package com.dalsaren.worldroid.utils.network.bean.genius.search

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SearchResultDto(
    @SerializedName("label_id") val labelId: Long? = null,
    @SerializedName("label_name") val labelName: String? = null,
    @SerializedName("resource_ids") val resourceIds: List<Long>? = null,
    @SerializedName("widget_theme_ids") val widgetThemeIds: List<Long>? = null,
    @SerializedName("theme_detail_ids") val themeDetailIds: List<Long>? = null
)
