/*
 * Immutable width and height in doubles, zero by default, scaled uniformly into a new instance.
 */
package com.dalsaren.worldroid.widget.entity.widget.other

import androidx.annotation.Keep

@Keep
data class Size(val width: Double = 0.0, val height: Double = 0.0) {

    fun scaled(scale: Double): Size {
        return Size(width * scale, height * scale)
    }

    fun scaled(scale: Float): Size = scaled(scale.toDouble())

    companion object {
        @JvmField
        val zero = Size()
    }
}
