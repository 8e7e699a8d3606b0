/*
 * Friend entry whose userId and identityCode are fixed, while nickname, avatar and the two
 * timestamps are mutable and nullable, defaulting to null when constructed in Kotlin without them.
 */
package com.dalsaren.worldroid.utils.network.bean.chum

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FriendInfo (
        @SerializedName("user_id")
        val userId: Int,

        @SerializedName("identity_code")
        val identityCode: String,

        var nickname: String? = null,

        var avatar: String? = null,

        @SerializedName("friend_add_time")
        var friendAddTime: Long? = null,

        @SerializedName("last_chat_time")
        var lastChatTime: Long? = null
)
