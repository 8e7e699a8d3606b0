/*
 * Wraps a FriendInfo list; contents defaults to null when omitted.
 */
package com.dalsaren.worldroid.utils.network.bean.chum.resp

import androidx.annotation.Keep
import com.dalsaren.worldroid.utils.network.bean.chum.FriendInfo

@Keep
data class FriendsResp(
    val contents: List<FriendInfo> ?= null
)
