/*
 * Groups a version range, two timer strings and a list of StyleConfig entries into one immutable
 * value.
 */
package com.dalsaren.worldroid.ui.splash.entity

import androidx.annotation.Keep

@Keep
data class SubConfigureConfig (
    val min_version: Int,
    val max_version: Int,
    val start_timer:String,
    val end_timer: String,
    val style:List<StyleConfig>
)
