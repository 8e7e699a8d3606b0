/*
 * Holds one conversation summary for a user: how many messages are unread, the newest message and
 * its cursor.
 */
package com.dalsaren.worldroid.utils.network.bean.chum

import androidx.annotation.Keep
import unnamed.JsonKey

/**
 * Keep stops shrinking from removing or renaming these members.
 */
@Keep
data class MessageContentBean(
    @field:JsonKey("user_id")
    var userId: Int,
    @field:JsonKey("unread_count")
    var unreadCount: Int,
    @field:JsonKey("latest_cursor")
    var latestCursor: Long,
    @field:JsonKey("latest_message")
    var latestMessage: ConversationMessageBean
)
