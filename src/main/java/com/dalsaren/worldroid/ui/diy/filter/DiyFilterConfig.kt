/*
 * Holds a filter type plus its parameters as string-to-string pairs.
 */
package com.dalsaren.worldroid.ui.diy.filter

import androidx.annotation.Keep

@Keep
data class DiyFilterConfig(
    val type: String,
    val params: Map<String, String>
)
