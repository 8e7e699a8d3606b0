/*
 * Carries one history message for display: sender UserInfo, MessageContent, type codes, send time
 * and two Boolean flags.
 */
package com.dalsaren.worldroid.ui.chum.entity

import androidx.annotation.Keep
import com.dalsaren.worldroid.utils.network.bean.chum.UserInfo

/**
 * Only messageId, messageType and sendTime can be reassigned after construction; the other fields
 * stay fixed.
 */
@Keep
data class HistoryMessageShowEntity(
    var messageId: Long,
    val fromOther: Boolean,
    val userInfo: UserInfo,
    var messageType: Int,
    val messageContent: MessageContent,
    val messageContentType: Int,
    var sendTime: Long,
    val showTime: Boolean
)
