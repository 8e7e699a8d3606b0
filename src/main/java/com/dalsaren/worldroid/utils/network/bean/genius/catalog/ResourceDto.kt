package com.dalsaren.worldroid.utils.network.bean.genius.catalog

import androidx.annotation.Keep
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject
import unnamed.toJsonString

/**
 * Catalog 的資源結構
 */
@Keep
data class ResourceDto(
    val id: Long = 0,
    val channels: List<Any> = emptyList(),
    val more: JsonElement? = null,
    val name: String = "",
    val pay: Boolean = false,
    val remark: String? = null,
    val superscript: Int = 0,
    val thumbnail: String? = null,
    val url: String? = null,
    @SerializedName("user_group")
    val userGroup: List<Any> = emptyList(),
    val label: String? = null,
    val preview: String? = null,
    val download: String? = null,
    @SerializedName("ext_resource1")
    val extResource1: String? = null,
    @SerializedName("ext_resource2")
    val extResource2: String? = null,
    @SerializedName("ext_resource3")
    val extResource3: String? = null,
) {
    /** 轉換成 GeniusResp 的資源結構 */
    fun toNestedItem(): GeniusResp.GeniusRespItem.BasicModule.Resource =
        GeniusResp.GeniusRespItem.BasicModule.Resource(
            channels = channels,
            id = id,
            more = more.toJsonString(),
            name = name,
            pay = pay,
            remark = remark ?: "",
            superscript = superscript,
            thumbnail = thumbnail,
            url = url ?: download,
            user_group = userGroup,
        )

    /** 轉換成桌布的 Detail 結構 */
    fun toWallpaperDetail(): WallPaperResp.Content.Detail =
        WallPaperResp.Content.Detail(
            download = download ?: url ?: "",
            ext_resource1 = extResource1 ?: "",
            ext_resource2 = extResource2 ?: "",
            ext_resource3 = extResource3 ?: "",
            label = label ?: (more as? JsonObject)?.asJsonObject?.get("label")?.asString ?: "",
            pay = pay,
            preview = preview ?: thumbnail ?: url ?: "",
            remark = remark ?: more.toJsonString(),
            superscript = superscript,
            // 用資源 id 作為 themeDetailId
            theme_detail_id = id,
            thumbnail = thumbnail ?: preview ?: url ?: "",
        )
}
