/*
 * Packages a theme's content, its resource list and two optional entry details into one value
 * whose toString yields URI-encoded JSON.
 */
package com.dalsaren.worldroid.ui.ctm.preview

import android.net.Uri

import androidx.annotation.Keep

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent

import unnamed.EntryType
import com.google.gson.Gson

@Keep
data class ControlThemePreviewScreenParams(
    val themeContent: ThemeContent,
    val resourcesList: List<GeniusResp.GeniusRespItem.BasicModule.Resource>,
    val entryInterstitialType: EntryType? = null,
    val sourceTabId: Long? = null,
) {
    /**
     * A new serializer is built on every call, and the whole resource list is serialized each
     * time.
     */
    override fun toString(): String = Uri.encode(Gson().toJson(this))
}
