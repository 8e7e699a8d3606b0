/*
 * Holds optional code, message and trace id fields, each null unless supplied.
 */
package com.melbelio.gap.telemetry.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GapResponse(
    @field:SerializedName("code") val code: String? = null,
    @field:SerializedName("message") val message: String? = null,
    @field:SerializedName("trace_id") val traceId: String? = null
)
