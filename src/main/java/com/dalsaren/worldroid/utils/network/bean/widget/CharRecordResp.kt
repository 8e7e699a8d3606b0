/*
 * Models one page of conversation messages from a JSON response, read through Gson.
 */
package com.dalsaren.worldroid.utils.network.bean.widget

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dalsaren.worldroid.utils.network.bean.chum.ConversationMessageBean

/**
 * All fields default to null, so keys missing from the JSON stay null.
 */
@Keep
data class CharRecordResp(
    var contents: List<ConversationMessageBean>? = null,
    var cursor: Long? = null,
    @SerializedName("conversation_latest_message_id")
    var conversationLatestMessageId: Long? = null,
    @SerializedName("current_latest_message_id")
    var currentLatestMessageId: Long? = null
)
