/*
 * Describes one telemetry record whose fields carry the names set by JsonName; only the event name
 * and account id may be null.
 */
package com.melbelio.gap.telemetry.events.common

import androidx.annotation.Keep

import unnamed.JsonName

@Keep
data class GapRecord(
    @field:JsonName("#time") val time: String,
    @field:JsonName("#type") val type: String,
    @field:JsonName("#event_name") val eventName: String? = null,
    @field:JsonName("#account_id") val accountId: String? = null,
    @field:JsonName("properties") val properties: Map<String, Any>
) {
    companion object
}
