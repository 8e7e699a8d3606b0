/*
 * Pairs a string bubble count with optional audio data.
 */
package com.dalsaren.worldroid.widget.entity.widget.content

import androidx.annotation.Keep

@Keep
data class BubblesData(
    val bubbleCount: String? = null,

    val audiosData: AudiosData? = null,
)
