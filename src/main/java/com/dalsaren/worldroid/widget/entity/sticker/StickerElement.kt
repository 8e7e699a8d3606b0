/*
 * Holds one sticker's position, size and file.
 */
package com.dalsaren.worldroid.widget.entity.sticker

import androidx.annotation.Keep

/**
 * Only layoutIndex is mutable; angle may be null and defaults to 0.
 */
@Keep
data class StickerElement(
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
    var layoutIndex: Int,
    val stickerName: String,
    val stickerPath: String,
    val angle: Int? = 0
)
