/*
 * Carries identity and environment details about the calling app and phone, with mobile (1) as the
 * default device type.
 */
package com.dalsaren.worldroid.utils.network.bean.cutout

import androidx.annotation.Keep

@Keep
data class Device(
    /**
     * 包名
     */
    val pkgname: String,

    /**
     * 应用版本号
     */
    val version_number: Int,

    /**
     * The device type, 0 for web, 1 for mobile (default), 2 for pc
     */
    val type: Int = 1,

    /**
     * The phone system model when calling the API, such as: Android 9, IOS 16.5.1
     * 调用 API 时的手机系统型号，如：Android 9、IOS 16.5.1
     */
    val phone_model: String,

    /**
     * API 调用的时机网络类型，如：Wifi
     */
    val net_type: String,

    /**
     * 设备号
     */
    val device_id: String,

    /**
     * 国家简写，ISO 3166-1 alpha-2，示例：US
     */
    val country: String,

    /**
     * 语言简写，示例：en
     */
    val lang: String
)
