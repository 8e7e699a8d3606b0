/*
 * Carries one snapshot of device, install and app attributes for telemetry, each property tagged
 * with a '#'-prefixed SerializedName name. The last six parameters have defaults, so callers may leave
 * out the library name and version, and the four nullable fields stay null unless passed. As a
 * data class it gives value equality and copy for building changed variants.
 */
package com.melbelio.gap.telemetry.context

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class, so its fields and their SerializedName
 * annotations stay in release builds.
 */
@Keep
data class GapDeviceContext(
    @field:SerializedName("#bundle_id") val bundleId: String,
    @field:SerializedName("#os") val os: String,
    @field:SerializedName("#os_version") val osVersion: String,
    @field:SerializedName("#manufacturer") val manufacturer: String,
    @field:SerializedName("#device_model") val deviceModel: String,
    @field:SerializedName("#country") val country: String,
    @field:SerializedName("#device_type") val deviceType: String,
    @field:SerializedName("#device_id") val deviceId: String,
    @field:SerializedName("#distinct_id") val distinctId: String,
    @field:SerializedName("#advertising_id") val advertisingId: String,
    @field:SerializedName("#install_time") val installTime: String,
    @field:SerializedName("#system_language") val systemLanguage: String,
    @field:SerializedName("#zone_offset") val zoneOffset: Double,
    @field:SerializedName("#channel") val channel: String,
    @field:SerializedName("#app_version") val appVersion: String,
    @field:SerializedName("#app_version_code") val appVersionCode: String,
    @field:SerializedName("#lib") val library: String = "android",
    @field:SerializedName("#lib_version") val libraryVersion: String = "1.0.0",
    @field:SerializedName("#network_type") val networkType: String? = null,
    @field:SerializedName("#carrier") val carrier: String? = null,
    @field:SerializedName("#experiments") val experiments: String? = null,
    @field:SerializedName("#simulator") val simulator: Boolean? = null
)
