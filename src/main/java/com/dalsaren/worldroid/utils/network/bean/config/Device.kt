/*
 * Holds country, lang, did and version fields; channel defaults to 200, reviewer null.
 */
package com.dalsaren.worldroid.utils.network.bean.config

import androidx.annotation.Keep

@Keep
data class Device(
    val country: String,
    val lang: String,
    val channel: Int = 200,
    val did: String,
    val version_number: Int,
    val system_version_name: String,
    val reviewer: Boolean ?= null
)
