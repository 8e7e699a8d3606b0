/*
 * Friend management request giving the target user_id as text and a type code.
 */
package com.dalsaren.worldroid.utils.network.bean.chum.req

import androidx.annotation.Keep

@Keep
data class FriendsManageReq(
    val user_id: String,
    val type: Int
)
