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
)
