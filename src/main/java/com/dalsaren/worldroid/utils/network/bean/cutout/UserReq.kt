/*
 * Optional avatar and nickname for a user; either may be null.
 */
package com.dalsaren.worldroid.utils.network.bean.cutout

import androidx.annotation.Keep

@Keep
data class UserReq(
    val avatar: String?,
    val nickname: String?
)
