package com.dalsaren.worldroid.ui.diy.entity

import androidx.annotation.Keep

/** One point of a text path (TextPathData.path), in the path's own size; drawers scale it to the text box. */
@Keep
data class Point(val x: Float, val y: Float)
