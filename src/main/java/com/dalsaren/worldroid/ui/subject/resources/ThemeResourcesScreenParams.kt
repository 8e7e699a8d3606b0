/*
 * Bundles a theme with its wallpapers, a single icon and its widgets for the resources screen.
 */
package com.dalsaren.worldroid.ui.subject.resources

import android.net.Uri

import androidx.annotation.Keep

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent

import com.google.gson.Gson

@Keep
data class ThemeResourcesScreenParams(
    val themeContent: ThemeContent,
    val wallpaperList: List<GeniusResp.GeniusRespItem.BasicModule.Resource>,
    val iconItem: GeniusResp.GeniusRespItem.BasicModule.Resource?,
    val widgetList: List<GeniusResp.GeniusRespItem.BasicModule.Resource>,
    val sourceTabId: Long? = null,
) {
    // Serialized to JSON and URL-encoded so it can be passed as a navigation argument
    override fun toString(): String {
        val jsonSerializer = Gson()
        // Any string conversion, templates and logs included, returns this encoded JSON instead of
        // the default data class text.
        return Uri.encode(jsonSerializer.toJson(this))
    }
}
