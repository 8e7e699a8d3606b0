/*
 * Bundles three path strings into one value that renders itself as URI-encoded JSON.
 */
package com.dalsaren.worldroid.ui.ctm.edit

import android.net.Uri

import androidx.annotation.Keep

import com.google.gson.Gson

@Keep
data class ControlThemeEditLayoutScreenParams(
    val sourceFolderPath: String,
    val workingFolderPath: String,
    val editStatePath: String,
) {
    /**
     * Encoding also escapes the slashes inside the paths.
     */
    override fun toString(): String = Uri.encode(Gson().toJson(this))
}
