/*
 * Describes one menu entry with its group, launch resource ids and sort order, and decodes the
 * free-form more string into MenuMoreDto only when getMoreInfo is called.
 */
package com.dalsaren.worldroid.utils.network.bean.genius.catalog

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.google.gson.annotations.SerializedName
import com.google.gson.Gson

@Keep
data class MenuDto(
    val id: Long = 0L,
    @SerializedName("group_id")
    val groupId: Long = 0L,
    val name: String = "",
    @SerializedName("launch_resource_ids")
    val launchResourceIds: List<Long> = emptyList(),
    @SerializedName("order_sort")
    val orderSort: Int? = null,
    val more: String? = null,
    val cover: String? = null,
) {
    // Parses the "more" JSON payload; blank or malformed values yield null.
    fun getMoreInfo(): MenuMoreDto? =
        more?.takeIf { it.isNotBlank() }?.let {
            // Any exception thrown while decoding becomes null, so callers never see a parse
            // failure.
            runCatching { Gson().fromJson(it, TypeToken.get(MenuMoreDto::class.java)) as MenuMoreDto? }.getOrNull()
        }
}
