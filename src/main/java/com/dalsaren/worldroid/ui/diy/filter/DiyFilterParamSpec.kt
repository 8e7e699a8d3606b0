/*
 * Describes one adjustable filter parameter: key, label string resource, default value, and range,
 * which defaults to 0–1.
 */
package com.dalsaren.worldroid.ui.diy.filter

import androidx.annotation.Keep
import unnamed.FloatRange
import unnamed.FloatRangeImpl

@Keep
data class DiyFilterParamSpec(
    val key: String,
    val labelResId: Int,
    val defaultValue: Float,
    val range: FloatRange = FloatRangeImpl(0.0f, 1.0f)
) {
    /** The form compiled Java calls, with Kotlin's defaults mask: bit 8 (or no range) takes the default 0–1 range. */
    constructor(key: String, labelResId: Int, defaultValue: Float, range: FloatRange?, mask: Int, marker: Any?) :
        this(key, labelResId, defaultValue, if (mask and 8 != 0 || range == null) FloatRangeImpl(0.0f, 1.0f) else range)
}
