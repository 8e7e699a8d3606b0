/*
 * Holds a list of integer types and an optional list of source strings, printed together by
 * toString.
 */
package com.dalsaren.worldroid.ui.splash.entity

import androidx.annotation.Keep

@Keep
data class ChannelConfig(
    val type: List<Int>,
    val source: List<String>? = null,
) {
    override fun toString(): String {
        return "ChannelConfig(type=$type, source=$source)"
    }
}
