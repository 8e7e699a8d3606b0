/*
 * Carries the app package, version, device, network, locale and grouping details; type defaults to
 * 1.
 */
package com.dalsaren.worldroid.utils.network.bean.transaction

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from renaming these snake_case property names.
 */
@Keep
data class TransactionDevice(
    val pkgname: String,
    val version_number: Int,
    val type: Int = 1,
    val phone_model: String,
    val net_type: String,
    val device_id: String,
    val country: String,
    val lang: String,
    val user_grouping: Int
)
