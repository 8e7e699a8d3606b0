/*
 * Bundles theme content with wallpaper, icon and widget resources plus an optional source tab id
 * for the install screen.
 */
package com.dalsaren.worldroid.ui.subject.install

import android.net.Uri

import androidx.annotation.Keep

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent

import com.google.gson.Gson

@Keep
data class ThemeInstallScreenParams(
    val themeContent: ThemeContent,
    val wallpaperList: List<GeniusResp.GeniusRespItem.BasicModule.Resource>,
    val iconItem: GeniusResp.GeniusRespItem.BasicModule.Resource?,
    val widgetList: List<GeniusResp.GeniusRespItem.BasicModule.Resource>,
    val sourceTabId: Long? = null,
) {
    override fun toString(): String {
        // Serializes this object, then Uri.encode escapes reserved characters so the text can sit
        // inside a URI component.
        return Uri.encode(Gson().toJson(this))
    }
}
