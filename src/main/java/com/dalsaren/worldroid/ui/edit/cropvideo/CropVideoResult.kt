/*
 * Immutable value pairing an audio file path with a Long duration.
 */
package com.dalsaren.worldroid.ui.edit.cropvideo

import androidx.annotation.Keep

@Keep
data class CropVideoResult(
    val audioPath : String,
    val duration : Long
)
