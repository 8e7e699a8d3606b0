/*
 * Design canvas width and height; both stay null if the JSON omits them.
 */
package com.dalsaren.worldroid.control.entity.json

import androidx.annotation.Keep

@Keep
data class ControlDesignJsonEntity(
    val width: Int? = null,
    val height: Int? = null
)
