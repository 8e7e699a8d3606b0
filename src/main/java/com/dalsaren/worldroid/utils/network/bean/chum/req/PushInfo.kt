/*
 * Immutable holder whose only required values are extra and user_id; the rest default.
 */
package com.dalsaren.worldroid.utils.network.bean.chum.req

import androidx.annotation.Keep

@Keep
data class PushInfo(
    val title: String ?= null,
    val body: String ?= null,
    val extra: ExtraInfo,
    val user_id: Int,
    val type: String = "monent",
    val apns: Apns = Apns()
)
