/*
 * Holds text laid out along a path, stored as lists of points, with its size, font size and
 * spacing.
 */
package com.dalsaren.worldroid.ui.diy.entity

import androidx.annotation.Keep

@Keep
data class TextPathData(
    var path: List<List<Point>>,
    val size: Size,
    val fontSize: Float,
    val spacing: Float
)
