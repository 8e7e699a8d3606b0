/*
 * Immutable value holding a rectangle's integer position and size.
 */
package com.dalsaren.worldroid.control.entity

import androidx.annotation.Keep

/**
 * Keeps this class from being removed or renamed by code shrinking.
 */
@Keep
data class ControlRect(
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int
)
