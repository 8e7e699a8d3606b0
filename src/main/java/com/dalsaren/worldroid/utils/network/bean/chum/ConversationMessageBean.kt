/*
 * Mutable record of one chat message between two user ids, mapped from snake_case JSON keys;
 * messageId and sendTime are Long while the user ids are Int.
 */
package com.dalsaren.worldroid.utils.network.bean.chum

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConversationMessageBean(
        @SerializedName("message_id")
        var messageId: Long,

        @SerializedName("from_user_id")
        var fromUserId: Int,

        @SerializedName("to_user_id")
        var toUserId: Int,

        @SerializedName("message_type")
        var messageType: Int,

        var content: String,

        @SerializedName("send_time")
        var sendTime: Long)
