/*
 * Describes one widget theme as received, with defaults so that absent fields become zero, false,
 * empty or null, and turns it into a ThemeContent field by field.
 */
package com.dalsaren.worldroid.utils.network.bean.genius.catalog

import androidx.annotation.Keep
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import unnamed.CustomizeCopier
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

@Keep
data class WidgetThemeDto(
    val id: Long = 0,
    @SerializedName("widget_theme_category_id")
    val widgetThemeCategoryId: Int? = null,
    val name: String = "",
    @SerializedName("resource_ids")
    val resourceIds: List<Long> = emptyList(),
    val thumbnail: String? = null,
    val material :String? =null,
    val pay :Boolean = false,
    val superscript: Int? = null,
    @SerializedName("cover_pic")
    val coverPic: String? = null,
    val type: Int? = null,
    @SerializedName("user_group")
    val userGroup: List<Int>? = null,
    val channels: List<Int> = emptyList(),
    val author: String? =null,
    val remark: String? =null,
    val more: JsonElement? = null
) {
    /**
     * Builds the ThemeContent by handing every field over by name unchanged. Only more is
     * different: it goes through CustomizeCopier.copy first, and the result holds whatever that
     * call returns.
     */
    fun toThemeContent(): ThemeContent {

        return ThemeContent(
            id = id,
            widget_theme_category_id = widgetThemeCategoryId,
            name = name,
            resource_ids = resourceIds,
            thumbnail = thumbnail,
            material  = material,
            pay = pay,
            superscript = superscript,
            cover_pic = coverPic,
            type = type,
            user_group = userGroup,
            channels = channels,
            author = author,
            remark = remark,
            more = CustomizeCopier.copy(more)
        )
    }
}
