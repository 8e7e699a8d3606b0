/*
 * Plain holder of the integers x, y and width; equality compares all three.
 */
package com.dalsaren.worldroid.control.entity

import androidx.annotation.Keep

@Keep
data class ControlGridLayout(
    val x: Int,
    val y: Int,
    val width: Int
)
