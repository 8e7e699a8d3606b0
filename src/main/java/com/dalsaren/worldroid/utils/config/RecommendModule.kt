/*
 * Switches one recommendation module on or off and lists its content; both are off or null by
 * default.
 */
package com.dalsaren.worldroid.utils.config

import androidx.annotation.Keep

@Keep
data class RecommendModule(
    val recommend_status: Boolean = false,    // Module switch
    val content_list: List<String>? = null    // Recommended content list
)
