/*
 * Holds one queued payload with its priority, creation time and an id defaulting to 0.
 */
package com.melbelio.gap.telemetry.queue

import androidx.annotation.Keep

@Keep
data class GapQueueEntity(
    val id: Long = 0,
    val payload: String,
    val priority: Int,
    val createdAt: Long
)
