/*
 * Request part carrying a single mutable_content flag that defaults to 1.
 */
package com.dalsaren.worldroid.utils.network.bean.chum.req

import androidx.annotation.Keep

@Keep
data class Apns(
    val mutable_content: Int = 1
)
