/*
 * Optional text styling for a control: color, font and size, each null by default.
 */
package com.dalsaren.worldroid.control.entity.json

import androidx.annotation.Keep

@Keep
data class ControlTextJsonEntity(
    val textColor: String? = null,
    val font: String? = null,
    val fontSize: Double? = null
)
