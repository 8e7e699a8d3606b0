/*
 * Request that binds a push token, with provider 1 and switching on by default.
 */
package com.dalsaren.worldroid.utils.network.bean.chum.req

import androidx.annotation.Keep

@Keep
data class BindTokenReq(
    val push_token: String,
    val push_provider: Int = 1,
    val push_switch: Boolean = true
)
