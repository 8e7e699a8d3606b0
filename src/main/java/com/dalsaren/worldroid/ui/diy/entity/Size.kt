/*
 * Immutable float width and height, unlike the Int sizes in Screen.
 */
package com.dalsaren.worldroid.ui.diy.entity

import androidx.annotation.Keep

@Keep
data class Size(
    val width: Float, val height: Float
)
