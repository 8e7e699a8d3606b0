/*
 * Describes one telemetry record whose fields carry the names set by SerializedName; only the event name
 * and account id may be null.
 */
package com.melbelio.gap.telemetry.events.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GapRecord(
    @field:SerializedName("#time") val time: String,
    @field:SerializedName("#type") val type: String,
    @field:SerializedName("#event_name") val eventName: String? = null,
    @field:SerializedName("#account_id") val accountId: String? = null,
    @field:SerializedName("properties") val properties: Map<String, Any>
) {
    companion object
}
