/*
 * Carries one snapshot of device, install and app attributes for telemetry, each property tagged
 * with a '#'-prefixed JsonKey name. The last six parameters have defaults, so callers may leave
 * out the library name and version, and the four nullable fields stay null unless passed. As a
 * data class it gives value equality and copy for building changed variants.
 */
package com.melbelio.gap.telemetry.context

import androidx.annotation.Keep
import unnamed.JsonKey

/**
 * Keep stops code shrinking from removing or renaming this class, so its fields and their JsonKey
 * annotations stay in release builds.
 */
@Keep
data class GapDeviceContext(
    @field:JsonKey("#bundle_id") val bundleId: String,
    @field:JsonKey("#os") val os: String,
    @field:JsonKey("#os_version") val osVersion: String,
    @field:JsonKey("#manufacturer") val manufacturer: String,
    @field:JsonKey("#device_model") val deviceModel: String,
    @field:JsonKey("#country") val country: String,
    @field:JsonKey("#device_type") val deviceType: String,
    @field:JsonKey("#device_id") val deviceId: String,
    @field:JsonKey("#distinct_id") val distinctId: String,
    @field:JsonKey("#advertising_id") val advertisingId: String,
    @field:JsonKey("#install_time") val installTime: String,
    @field:JsonKey("#system_language") val systemLanguage: String,
    @field:JsonKey("#zone_offset") val zoneOffset: Double,
    @field:JsonKey("#channel") val channel: String,
    @field:JsonKey("#app_version") val appVersion: String,
    @field:JsonKey("#app_version_code") val appVersionCode: String,
    @field:JsonKey("#lib") val library: String = "android",
    @field:JsonKey("#lib_version") val libraryVersion: String = "1.0.0",
    @field:JsonKey("#network_type") val networkType: String? = null,
    @field:JsonKey("#carrier") val carrier: String? = null,
    @field:JsonKey("#experiments") val experiments: String? = null,
    @field:JsonKey("#simulator") val simulator: Boolean? = null
)
