/*
 * Holds a sticker's bitmap, source path, size, offset, scale and rotation; only width, height and
 * offsets are mutable.
 */
package com.dalsaren.worldroid.ui.edit.sticker

import android.graphics.Bitmap
import androidx.annotation.Keep

/**
 * The bitmap's backing field is JVM transient, so serializers that honour that skip it; default
 * width and height equal base plus icon size, 100 + 26 = 126.
 */
@Keep
data class WidgetStickerState(
    @Transient
    val bitmap: Bitmap? = null,
    val originalPath : String? = null,
    val baseWidth : Float = 100f,
    val baseHeight : Float = 100f,
    val iconSize : Float = 26f,
    var width : Float = 126f,
    var height : Float = 126f,
    var offsetX : Float = 0f,
    var offsetY : Float = 0f,
    val scale : Float = 1f,
    val rotation : Float = 0f,
)
