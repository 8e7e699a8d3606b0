/*
 * Bundles a list of GapRecord entries with one GapDeviceContext and a debug-level string, each
 * field carrying the name set by SerializedName.
 */
package com.melbelio.gap.telemetry.network

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.melbelio.gap.telemetry.context.GapDeviceContext
import com.melbelio.gap.telemetry.events.common.GapRecord

@Keep
data class GapBatch(
    @field:SerializedName("device_context") val deviceContext: GapDeviceContext,
    @field:SerializedName("data") val data: List<GapRecord>,
    @field:SerializedName("_gap_debug_level") val debugLevel: String
)
