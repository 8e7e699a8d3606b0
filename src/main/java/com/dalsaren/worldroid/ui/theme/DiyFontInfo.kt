/*
 * Pairs a font resource id with a Compose FontFamily.
 */
package com.dalsaren.worldroid.ui.theme

import androidx.annotation.Keep
import androidx.compose.ui.text.font.FontFamily

@Keep
data class DiyFontInfo(val fontResId: Int, val fontFamily: FontFamily)
