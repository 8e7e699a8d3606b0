/*
 * Bundles a list of GapRecord entries with one GapDeviceContext and a debug-level string, each
 * field carrying the name set by JsonName.
 */
package com.melbelio.gap.telemetry.network

import androidx.annotation.Keep

import com.melbelio.gap.telemetry.context.GapDeviceContext
import com.melbelio.gap.telemetry.events.common.GapRecord

import unnamed.JsonName

@Keep
data class GapBatch(
    @field:JsonName("device_context") val deviceContext: GapDeviceContext,
    @field:JsonName("data") val data: List<GapRecord>,
    @field:JsonName("_gap_debug_level") val debugLevel: String
)
