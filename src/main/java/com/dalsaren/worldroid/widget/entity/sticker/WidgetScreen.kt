/*
 * Describes a widget screen by its size, its background string and the stickers it holds.
 */
package com.dalsaren.worldroid.widget.entity.sticker

import androidx.annotation.Keep

@Keep
data class WidgetScreen(
    val width: Int,
    val height: Int,
    val background: String,
    val stickerElements: List<StickerElement>
)
