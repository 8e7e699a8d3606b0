/*
 * Immutable point of doubles that defaults to the origin, which zero shares.
 */
package com.dalsaren.worldroid.widget.entity.widget.other

import androidx.annotation.Keep

@Keep
data class Point(val x: Double = 0.0, val y: Double = 0.0) {

    /**
     * Returns a new point, e.g. (2, 3) scaled by 1.5 gives (3, 4.5).
     */
    fun scaled(scale: Double): Point {
        return Point(x * scale, y * scale)
    }

    companion object {
        val zero = Point()
    }
}
