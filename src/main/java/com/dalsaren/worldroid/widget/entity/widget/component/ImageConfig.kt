/*
 * Carries an image's size and trailing padding as optional strings.
 */
package com.dalsaren.worldroid.widget.entity.widget.component

import androidx.annotation.Keep

@Keep
data class ImageConfig(
    val imageSize: String? = null,
    val paddingTrailing: String? = null,
)
