/*
 * Describes the device for both article requests; platform falls back to 1 when not given.
 */
package com.dalsaren.worldroid.utils.network.bean.article

import androidx.annotation.Keep

@Keep
data class Device(
    val pkgname: String,
    val did: String,
    val lang: String,//语言
    val country: String,//国家
    val zone_id: String,//时区
    val cversion: Int,
    val platform: Int = 1 //不传默认1
)
