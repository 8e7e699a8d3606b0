/*
 * Groups a theme's content with its control-pack and wallpaper resources and an optional source
 * tab id into one value whose string form is URI-encoded JSON.
 */
package com.dalsaren.worldroid.ui.ctm.install

import android.net.Uri

import androidx.annotation.Keep

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent

import com.google.gson.Gson

@Keep
data class ControlThemeInstallScreenParams(
    val themeContent: ThemeContent,
    val controlPack: GeniusResp.GeniusRespItem.BasicModule.Resource,
    val wallpaper: GeniusResp.GeniusRespItem.BasicModule.Resource,
    val sourceTabId: Long? = null,
) {
    override fun toString(): String = Uri.encode(Gson().toJson(this))
}
