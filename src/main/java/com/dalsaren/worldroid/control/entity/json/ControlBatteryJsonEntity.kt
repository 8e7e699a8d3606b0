/*
 * Battery control's optional text, its padding and a map of state keys to image strings.
 */
package com.dalsaren.worldroid.control.entity.json

import androidx.annotation.Keep

@Keep
data class ControlBatteryJsonEntity(
    val text: ControlTextJsonEntity? = null,
    val textPadding: Int? = null,
    val stateImages: Map<String, String>? = null
)
