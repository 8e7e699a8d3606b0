/*
 * Carries an optional bitmap path and sticker JSON; both default to null.
 */
package com.dalsaren.worldroid.ui.edit.sticker

import androidx.annotation.Keep

@Keep
data class WidgetAddStickerResult(
    val bitmapPath : String? = null,
    val stickerJson : String? = null,
)
