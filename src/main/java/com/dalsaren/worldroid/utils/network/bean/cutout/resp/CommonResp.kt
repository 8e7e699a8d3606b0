/*
 * Generic response envelope: error code and message wrap a payload of type D.
 */
package com.dalsaren.worldroid.utils.network.bean.cutout.resp

import androidx.annotation.Keep

@Keep
data class CommonResp<D>(
    val error_code: Int,
    val error_message: String,
    val data: D
)
