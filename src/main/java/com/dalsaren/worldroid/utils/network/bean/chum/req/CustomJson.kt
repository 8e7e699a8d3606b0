/*
 * Custom push payload with type, keyword, title, body and user id, plus an optional userName.
 */
package com.dalsaren.worldroid.utils.network.bean.chum.req

import androidx.annotation.Keep

@Keep
data class CustomJson(
    val pushType: String,
    val buy_keyword: String,
    val customTitle: String,
    val customBody: String,
    val userId: Int,
    val userName: String? = null,
)
