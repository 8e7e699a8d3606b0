/*
 * Carries the details of a finished save: its kind, the starting screen (home by default),
 * optional widget, DIY, album, theme and resource data, and an ad source. Because toString is
 * overridden, putting an instance into a string gives the encoded text rather than the usual
 * data-class form.
 */
package com.dalsaren.worldroid.ui.recommend

import android.net.Uri

import androidx.annotation.Keep

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent

import unnamed.AdPlacement
import com.google.gson.Gson

@Keep
data class SaveCompleteParams(
    val type: SavedResultType,
    val origin: String = "home", //默认从首页
    val widgetId: String? = null,
    val diyPath: String? = null,
    val albumUri: String? = null,
    val live: Boolean = false,
    val theme: ThemeContent? = null,
    val contentTypes: List<String> = listOf(),
    val resources: List<GeniusResp.GeniusRespItem.BasicModule.Resource> = listOf(),
    val themes: List<ThemeContent> = listOf(),
    val saveAdSource: AdPlacement? = null,
    val resourceId: String? = null,
) {
    // Serialized to JSON and URI-encoded so it can be passed as a route argument
    override fun toString(): String {
        // Uri.encode percent-escapes reserved characters such as slashes, so the whole string
        // stays within a single route segment.
        return Uri.encode(Gson().toJson(this))
    }
}
