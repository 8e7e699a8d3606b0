/*
 * Grid placement as x, y and width, each nullable with a null default.
 */
package com.dalsaren.worldroid.control.entity.json

import androidx.annotation.Keep

@Keep
data class ControlGridLayoutJsonEntity(
    val x: Int? = null,
    val y: Int? = null,
    val width: Int? = null,
)
