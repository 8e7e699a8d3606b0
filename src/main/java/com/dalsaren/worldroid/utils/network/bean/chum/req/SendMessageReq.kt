/*
 * Requires user_id, content and random; type defaults to 0 and push_info to null.
 */
package com.dalsaren.worldroid.utils.network.bean.chum.req

import androidx.annotation.Keep

@Keep
data class SendMessageReq(
    val user_id: Int,
    val type: Int = 0,
    val content: String,
    val random: Int,
    val push_info: PushInfo ?= null
)
