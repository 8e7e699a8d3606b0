/*
 * Carries a single Long message_id, which has no default value.
 */
package com.dalsaren.worldroid.utils.network.bean.chum.resp

import androidx.annotation.Keep

@Keep
data class SendMessageResp(
    val message_id: Long
)
