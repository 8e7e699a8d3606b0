/*
 * Carries a non-null list of widget theme ids, written to JSON under the key widget_theme_ids.
 */
package com.dalsaren.worldroid.utils.network.bean.genius.search

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RecommendWidgetsRequest(
    @SerializedName("widget_theme_ids") val widgetThemeIds: List<Long>
)
