/*
 * Holds one device's version number, model, network type, id, country, language and system version
 * as an immutable value.
 */
package com.dalsaren.worldroid.utils.network.bean.genius

import androidx.annotation.Keep

@Keep
data class Device(
    val version_number: Int,
    val type: Int = TYPE_ANDROID,
    val phone_model: String,
    val net_type: String,
    val device_id: String,
    val country: String,
    val lang: String,
    val system_version: String,
    val client_type: Int = TERMINAL_TYPE_PHONE,
) {
    /**
     * Both constants equal 1, so a Device built with defaults reports 1 for type and client_type.
     */
    companion object {
        const val TYPE_ANDROID = 1
        const val TERMINAL_TYPE_PHONE = 1
    }
}
