/*
 * Pairs an original path with a cropped path, and only the cropped path can be reassigned.
 */
package com.dalsaren.worldroid.widget.entity.widget

import androidx.annotation.Keep

@Keep
data class AlbumPhoto(
    val originPath: String? = null,
    var cropPath: String? = null,
)
