/*
 * Describes one node of a launch resource tree: an id and name, id lists for resources, widget
 * themes and theme details, optional child nodes and image strings, and a JSON string in more
 * decoded on demand into LaunchResourceMoreDto.
 */
package com.dalsaren.worldroid.utils.network.bean.genius.catalog

import androidx.annotation.Keep
import unnamed.ClassToken
import com.google.gson.annotations.SerializedName
import com.google.gson.Gson

@Keep
data class LaunchResourceDto(
    val id: Long = 0L,
    val name: String? = null,
    @SerializedName("resource_ids")
    val resourceIds: List<Long> = emptyList(),
    @SerializedName("widget_theme_ids")
    val widgetThemeIds: List<Long> = emptyList(),
    @SerializedName("theme_detail_ids")
    val themeDetailIds: List<Long> = emptyList(),
    val children: List<LaunchResourceDto>? = null,
    val more: String? = null,
    val cover: String? = null,
    val background: String? = null,
) {
    // Parses the JSON in [more]; null when it is missing, blank or unparsable.
    val moreInfo: LaunchResourceMoreDto?
        get() = runCatching {
            // This is parsed again on every read, since the getter has no backing field; the three
            // id lists default to empty, while children defaults to null.
            more?.takeIf { it.isNotBlank() }
                ?.let { Gson().fromJson(it, ClassToken(LaunchResourceMoreDto::class.java)) }
        }.getOrNull()
}
