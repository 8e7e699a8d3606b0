/*
 * Holds one trending search term read from JSON, with an optional numeric source.
 */
package com.dalsaren.worldroid.utils.network.bean.genius.search

import androidx.annotation.Keep

@Keep
data class HotTermDto(
    val name: String? = null,
    val source: Int? = null
)
