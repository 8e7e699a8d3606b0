/*
 * Styles one item state: background and icon may be null, and the text color defaults to white.
 */
package com.dalsaren.worldroid.control.entity

import androidx.annotation.Keep

@Keep
data class ControlStateStyleEntity(
    val background: String? = null,
    val icon: String? = null,
    val textColor: String = "#FFFFFF",
)
