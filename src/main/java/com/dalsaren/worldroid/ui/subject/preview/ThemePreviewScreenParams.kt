/*
 * Bundles a theme, its resources, an optional interstitial type and an optional source tab id for
 * the preview screen.
 */
package com.dalsaren.worldroid.ui.subject.preview

import android.net.Uri

import androidx.annotation.Keep

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent

import unnamed.EntryType
import com.google.gson.Gson

@Keep
data class ThemePreviewScreenParams(
    val themeContent: ThemeContent,
    val resourcesList: List<GeniusResp.GeniusRespItem.BasicModule.Resource>,
    val entryInterstitialType: EntryType? = null,
    val sourceTabId: Long? = null
) {
    // Serialized to JSON and URL-encoded so it can be passed as a navigation argument
    override fun toString(): String {
        val jsonSerializer = Gson()
        // Any string conversion of this object, templates included, yields this encoded JSON,
        // built with a fresh serializer each call.
        return Uri.encode(jsonSerializer.toJson(this))
    }
}
