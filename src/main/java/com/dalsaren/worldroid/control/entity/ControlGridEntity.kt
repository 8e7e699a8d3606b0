/*
 * Holds the grid layout and the gaps between items. Any value left out falls back to a default,
 * and both gaps default to 16.
 */
package com.dalsaren.worldroid.control.entity

import androidx.annotation.Keep
import unnamed.ControlGridDefaults

@Keep
data class ControlGridEntity(
    val layout: ControlGridLayout = ControlGridDefaults.defaultLayout,
    val horizontalGap: Int = 16,
    val verticalGap: Int = 16,
)
