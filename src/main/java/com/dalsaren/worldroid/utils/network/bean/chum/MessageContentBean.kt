/*
 * Holds one conversation summary for a user: how many messages are unread, the newest message and
 * its cursor.
 */
package com.dalsaren.worldroid.utils.network.bean.chum

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from removing or renaming these members.
 */
@Keep
data class MessageContentBean(
    @field:SerializedName("user_id")
    var userId: Int,
    @field:SerializedName("unread_count")
    var unreadCount: Int,
    @field:SerializedName("latest_cursor")
    var latestCursor: Long,
    @field:SerializedName("latest_message")
    var latestMessage: ConversationMessageBean
)
