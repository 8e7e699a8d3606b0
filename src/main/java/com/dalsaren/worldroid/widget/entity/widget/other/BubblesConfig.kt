/*
 * Immutable bubble widget settings whose defaults are empty lists, zero clicks and null date and
 * mute values; @Keep stops its names being shrunk or renamed.
 */
package com.dalsaren.worldroid.widget.entity.widget.other

import androidx.annotation.Keep

@Keep
data class BubblesConfig(
    val bubblesState: List<Boolean> = emptyList(),
    val clickCount: Int = 0,
    val lastDailyResetDate: String? = null,
    val audioList: List<String> = emptyList(),
    val isMute: Int? = null
)
