/*
 * Wraps a single folder path as a value whose string form is URI-encoded JSON.
 */
package com.dalsaren.worldroid.ui.ctm.install

import android.net.Uri

import androidx.annotation.Keep

import com.google.gson.Gson

@Keep
data class ControlThemeInstallPreviewScreenParams(
    val folderPath: String,
) {
    override fun toString(): String = Uri.encode(Gson().toJson(this))
}
