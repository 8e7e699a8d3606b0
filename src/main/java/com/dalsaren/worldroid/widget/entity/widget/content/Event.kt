/*
 * Holds one event's text, label, repeat type, day and order as strings.
 */
package com.dalsaren.worldroid.widget.entity.widget.content

import androidx.annotation.Keep

@Keep
data class Event(
    val event: String,
    val label: String,
    val repeatType: String,
    val day: String,
    val order: String
)
