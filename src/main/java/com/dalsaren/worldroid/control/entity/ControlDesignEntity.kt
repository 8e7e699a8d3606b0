/*
 * Records a design width and height, which default to 412 by 915.
 */
package com.dalsaren.worldroid.control.entity

import androidx.annotation.Keep

@Keep
data class ControlDesignEntity(
    val width: Int = 412,
    val height: Int = 915,
)
