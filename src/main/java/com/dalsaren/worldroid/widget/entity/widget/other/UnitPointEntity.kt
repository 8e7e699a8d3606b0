/*
 * Holds an x/y anchor in unit space as floats and names common anchors as shared constants.
 * getOffset packs the pair into a single long for callers that need one value.
 */
package com.dalsaren.worldroid.widget.entity.widget.other

import androidx.annotation.Keep

@Keep
class UnitPointEntity(val x: Float, val y: Float) {
    // Packs x and y into one long (x in the high 32 bits); a coordinate of 1 or more becomes infinity.
    fun getOffset(): Long {
        // For example, 0.5 is kept and 1.7 becomes infinity; values below zero are not clamped.
        val offsetX = if (x >= 1f) Float.POSITIVE_INFINITY else x
        val offsetY = if (y >= 1f) Float.POSITIVE_INFINITY else y
        // The mask keeps a negative y's sign-extended bits out of x's half. For example, center
        // packs to 0x3F0000003F000000.
        return java.lang.Float.floatToRawIntBits(offsetX).toLong() shl 32 or
                (java.lang.Float.floatToRawIntBits(offsetY).toLong() and 0xFFFFFFFFL)
    }

    /**
     * Several names share values: top, leading and topLeading are all (0, 0), and bottom, trailing
     * and bottomLeading are all (0, 1).
     */
    /** getOffset under the name the compiled Java reads (the packed Offset's mangled getter). */
    fun getOffset_F1C5BW0(): Long = getOffset()

    companion object {
        @JvmField
        val top = UnitPointEntity(0f, 0f)
        @JvmField
        val bottom = UnitPointEntity(0f, 1f)
        @JvmField
        val leading = UnitPointEntity(0f, 0f)
        @JvmField
        val trailing = UnitPointEntity(0f, 1f)
        @JvmField
        val topLeading = UnitPointEntity(0f, 0f)
        @JvmField
        val bottomTrailing = UnitPointEntity(1f, 1f)
        @JvmField
        val center = UnitPointEntity(0.5f, 0.5f)
        @JvmField
        val topTrailing = UnitPointEntity(1f, 0f)
        @JvmField
        val bottomLeading = UnitPointEntity(0f, 1f)
    }
}
