package com.dalsaren.worldroid.utils.network.bean.genius.catalog

import androidx.annotation.Keep
import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp
import com.google.gson.annotations.SerializedName

/**
 * 主題明細的資料結構
 */
@Keep
data class ThemeDetailDto(
    @SerializedName("theme_detail_id")
    val themeDetailId: Long = 0,
    val download: String? = null,
    @SerializedName("ext_resource1")
    val extResource1: String? = null,
    @SerializedName("ext_resource2")
    val extResource2: String? = null,
    @SerializedName("ext_resource3")
    val extResource3: String? = null,
    val label: String? = null,
    val pay: Boolean = false,
    val preview: String? = null,
    val remark: String? = null,
    val superscript: Int = 0,
    val thumbnail: String? = null,
) {
    /** 轉換成單一桌布結構 */
    fun toWallpaperDetail(): WallPaperResp.Content.Detail =
        WallPaperResp.Content.Detail(
            download = download ?: "",
            ext_resource1 = extResource1 ?: "",
            ext_resource2 = extResource2 ?: "",
            ext_resource3 = extResource3 ?: "",
            label = label ?: "",
            pay = pay,
            preview = preview ?: thumbnail ?: download ?: "",
            remark = remark,
            superscript = superscript,
            theme_detail_id = themeDetailId,
            thumbnail = thumbnail ?: preview ?: download ?: "",
        )
}
