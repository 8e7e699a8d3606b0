/*
 * Holds a message's payload fields; every field defaults to null, so callers pass only the ones
 * present.
 */
package com.dalsaren.worldroid.ui.chum.entity

import androidx.annotation.Keep

@Keep
data class MessageContent(
    val imageURLString: String? = null,
    val text: String? = null,
    val sendDate: Double? = null,
    val sendTime: Double? = null
)
