/*
 * Wraps optional BubblesData, which defaults to null when absent.
 */
package com.dalsaren.worldroid.widget.entity.widget.content

import androidx.annotation.Keep

@Keep
data class BubblesDataContent(
    val bubblesData: BubblesData? = null
)
