/*
 * Holds text styling; any field left out at construction takes its default.
 */
package com.dalsaren.worldroid.control.entity

import androidx.annotation.Keep

@Keep
data class ControlTextStyleEntity(
    val textColor: String = "#FFFFFF",
    val font: String = "defians_black",
    val fontSize: Double = 14.0,
)
