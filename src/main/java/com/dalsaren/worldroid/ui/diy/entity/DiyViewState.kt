/*
 * Holds one element's content type, optional bitmap and mask, source path, offsets, scale,
 * rotation and saved stroke and filter settings.
 */
package com.dalsaren.worldroid.ui.diy.entity

import android.graphics.Bitmap
import androidx.annotation.Keep
import androidx.compose.ui.geometry.Offset
import com.dalsaren.worldroid.ui.diy.filter.DiyFilterSavedState
import com.dalsaren.worldroid.ui.diy.stroke.data.DiyStrokeSavedState
import unnamed.ContentType

/**
 * Every field is a val, so updates go through copy(); the defaults of zero offsets, scale 1 and
 * rotation 0 mean no transform.
 */
@Keep
data class DiyViewState(
    val element: XmlElement,
    val type: ContentType,
    val bitmap: Bitmap? = null,
    val maskBitmap: Bitmap? = null,
    val originalPath: String? = null,
    val offset: Offset = Offset.Zero,
    val translationOffset: Offset = Offset.Zero,
    val scale: Float = 1f,
    val rotation: Float = 0f,
    val strokeSavedState: DiyStrokeSavedState? = null,
    val filterSavedState: DiyFilterSavedState? = null
) {
    /** The offset packed as Java callers of the first commit read it (x high, y low float bits). */
    fun getOffset_F1C5BW0(): Long = offset.packedValue
}
