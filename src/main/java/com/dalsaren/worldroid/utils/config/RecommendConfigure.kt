/*
 * Holds recommendation settings: version bounds that default to 999, a retention switch that
 * defaults on, and a list of styles.
 */
package com.dalsaren.worldroid.utils.config

import androidx.annotation.Keep

@Keep
data class RecommendConfigure(
    val min_version: Int = 999,
    val max_version: Int = 999,
    // A/B (Retention) switch
    val ab_retention: Boolean = true,
    // style
    val style: List<RecommendStyle> = emptyList()
)
