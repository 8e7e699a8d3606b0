/*
 * Holds everything needed to redraw one sticker: its image as a bitmap, thumbnail or source path,
 * a 150 by 150 default size, position, scale, rotation, layout index and optional saved stroke
 * state.
 */
package com.dalsaren.worldroid.ui.diy.entity

import android.graphics.Bitmap
import androidx.annotation.Keep
import androidx.compose.ui.geometry.Offset
import com.dalsaren.worldroid.ui.diy.stroke.data.DiyStrokeSavedState

@Keep
data class StickerState(
    val bitmap: Bitmap? = null,
    val thumbnail: String? = null,
    val originalPath: String? = null,
    var width: Int = 150,
    var height: Int = 150,
    var offset: Offset = Offset.Zero,
    val scale: Float = 1f,
    val rotation: Float = 0f,
    val layoutIndex: Int = 0,
    val strokeSavedState: DiyStrokeSavedState? = null
) {
    fun getOffset_F1C5BW0(): Long = offset.packedValue
}
