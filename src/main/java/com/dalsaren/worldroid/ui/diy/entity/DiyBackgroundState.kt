/*
 * Pairs a picture element with an optional bitmap and path; mutable width and height default to
 * zero.
 */
package com.dalsaren.worldroid.ui.diy.entity

import android.graphics.Bitmap
import androidx.annotation.Keep

@Keep
data class DiyBackgroundState(
    val element: XmlElement.Picture,
    val bitmap: Bitmap? = null,
    val originalPath: String? = null,
    var width: Int = 0,
    var height: Int= 0
)
