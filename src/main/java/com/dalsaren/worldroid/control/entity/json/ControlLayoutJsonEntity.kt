/*
 * Nullable x, y, width and height integers; absent values stay null.
 */
package com.dalsaren.worldroid.control.entity.json

import androidx.annotation.Keep

@Keep
data class ControlLayoutJsonEntity(
    val x: Int? = null,
    val y: Int? = null,
    val width: Int? = null,
    val height: Int? = null
)
