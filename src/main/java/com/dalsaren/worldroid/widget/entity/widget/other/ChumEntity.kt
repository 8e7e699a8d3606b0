/*
 * Bundles a friend entry with the friend's, own and combined message lists. On request it decodes
 * the friend's first message into a MessageContent.
 */
package com.dalsaren.worldroid.widget.entity.widget.other

import androidx.annotation.Keep
import com.dalsaren.worldroid.ui.chum.entity.MessageContent
import com.dalsaren.worldroid.utils.network.bean.chum.UserInfo
import unnamed.ClassToken
import com.google.gson.Gson
import unnamed.MessageRecord
import unnamed.FriendInfoResource

@Keep
class ChumEntity(
    val friendInfo: FriendInfoResource? = null,
    val friendSendMessage: List<MessageRecord>? = null,
    val mineUserInfo: UserInfo? = null,
    val mineSendMessage: List<MessageRecord>? = null,
    val allSendMessage: List<MessageRecord>? = null
) {
    /**
     * Only element 0 of friendSendMessage is read, and a null or empty list returns null without
     * parsing.
     */
    fun getLastMessageContent(): MessageContent? {
        friendSendMessage?.let {
            if (it.isNotEmpty()) {
                val firstMessage = it[0]
                return try {
                    // The cast targets a nullable type, so a parse that yields null returns null
                    // instead of throwing.
                    Gson().fromJson(firstMessage.content, ClassToken(MessageContent::class.java)) as MessageContent?
                } catch (e: Exception) {
                    // Any exception from parsing or casting is printed and swallowed, so malformed
                    // content also gives null.
                    e.printStackTrace()
                    null
                }
            }
        }
        return null
    }
}
