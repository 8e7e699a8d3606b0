/*
 * Holds recommended widget themes from recommend_widgets as catalog WidgetThemeDto items, plus a
 * numeric source_type; either may be null.
 */
package com.dalsaren.worldroid.utils.network.bean.genius.search

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.WidgetThemeDto

@Keep
data class RecommendWidgetsResponse(
    @SerializedName("recommend_widgets") val recommendWidgets: List<WidgetThemeDto>? = null,
    @SerializedName("source_type") val sourceType: Int? = null
)
