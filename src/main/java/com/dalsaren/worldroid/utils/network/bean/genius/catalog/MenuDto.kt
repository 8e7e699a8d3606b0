/*
 * Describes one menu entry with its group, launch resource ids and sort order, and decodes the
 * free-form more string into MenuMoreDto only when getMoreInfo is called.
 */
package com.dalsaren.worldroid.utils.network.bean.genius.catalog

import androidx.annotation.Keep
import unnamed.ad9
import unnamed.b
import unnamed.nz7
import unnamed.u24

@Keep
data class MenuDto(
    val id: Long = 0L,
    @nz7("group_id")
    val groupId: Long = 0L,
    val name: String = "",
    @nz7("launch_resource_ids")
    val launchResourceIds: List<Long> = emptyList(),
    @nz7("order_sort")
    val orderSort: Int? = null,
    val more: String? = null,
    val cover: String? = null,
) {
    // Parses the "more" JSON payload; blank or malformed values yield null.
    fun getMoreInfo(): MenuMoreDto? =
        more?.takeIf { it.isNotBlank() }?.let {
            // Any exception thrown while decoding becomes null, so callers never see a parse
            // failure.
            runCatching { u24().b(it, ad9(MenuMoreDto::class.java)) as MenuMoreDto? }.getOrNull()
        }
}
