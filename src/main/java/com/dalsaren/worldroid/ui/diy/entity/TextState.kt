/*
 * Holds one text item's content, box size, position, transform, spacing, alignment, optional path
 * and font, with its colours stored as hex strings.
 */
package com.dalsaren.worldroid.ui.diy.entity

import android.graphics.Paint
import androidx.annotation.Keep
import androidx.compose.ui.geometry.Offset
import unnamed.CommonFonts

/**
 * The default font is read on each construction that omits fontResId, so CommonFonts.fontInfoList
 * must have at least one entry.
 */
@Keep
data class TextState(
    val text: String = "",
    var width: Float = 50f,
    var height: Float = 50f,
    var offset: Offset = Offset.Zero,
    val scale: Float = 1f,
    val rotation: Float = 0f,
    val letterSpacing: Float = 0f,
    val lineSpacing: Float = 0f,
    val textAlign: Paint.Align = Paint.Align.CENTER,
    val pathId: Long? = null,
    val pathData: TextPathData? = null,
    val fontSize: Float = 32f,
    // Defaults to the first of the common fonts
    val fontResId: Int = CommonFonts.fontInfoList[0].fontResId,
    val textColor: String = "#000000",
    val backgroundColor: String = "#00000000",
    // The style panel's horizontal and vertical alignment (TextStateUpdater kinds 3 and 4 set them);
    // nothing of the first commit draws by them.
    val textAlignHorizontal: String = "center",
    val textAlignVertical: String = "center"
) {
    fun getOffset_F1C5BW0(): Long = offset.packedValue
}
