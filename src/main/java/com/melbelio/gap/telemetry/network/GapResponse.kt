/*
 * Holds optional code, message and trace id fields, each null unless supplied.
 */
package com.melbelio.gap.telemetry.network

import androidx.annotation.Keep

import unnamed.JsonName

@Keep
data class GapResponse(
    @field:JsonName("code") val code: String? = null,
    @field:JsonName("message") val message: String? = null,
    @field:JsonName("trace_id") val traceId: String? = null
)
