/*
 * Pairs a list of integer types with optional source strings, which default to null.
 */
package com.dalsaren.worldroid.utils.network.bean.ads

import androidx.annotation.Keep

@Keep
data class Channel(
    val type: List<Int>,
    val source: List<String>? = null
)
