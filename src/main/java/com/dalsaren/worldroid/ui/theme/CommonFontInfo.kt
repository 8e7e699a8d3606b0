/*
 * Pairs a font's name, resource id and file name with its family.
 */
package com.dalsaren.worldroid.ui.theme

import androidx.annotation.Keep

import unnamed.FontFamily

@Keep
data class CommonFontInfo(
    val name: String,
    val fontResId: Int,
    val assetFileName: String,
    val fontFamily: FontFamily,
)
