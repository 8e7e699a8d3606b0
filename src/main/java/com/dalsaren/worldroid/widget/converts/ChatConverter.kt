/*
 * Supplies string values for chat-style widget templates from a ChumEntity snapshot and a
 * reference date. Each @Keep method can also be reached by name through functionTable via
 * dynamicCall. Image paths come from the friend's, the user's or the shared message list. Statuses
 * come from StatusResolver, and the relative time compares the reference date with the friend's
 * first message. A null chum gives empty strings or the noFriend status.
 */
package com.dalsaren.worldroid.widget.converts

import androidx.annotation.Keep

import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.widget.entity.widget.other.ChumEntity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import unnamed.AppContextHolder
import unnamed.MessageRecord
import unnamed.RoleStatus
import unnamed.StatusResolver

class ChatConverter(
    private val chum: ChumEntity?,
    private val date: Date
) {

    @Keep
    fun chatImagePath(): String {
        // Returns the imagePath of the friend's first message, or "" when the list is null or
        // empty or the path is null.
        return chum?.friendSendMessage
            ?.takeIf { it.isNotEmpty() }
            ?.get(0)?.imagePath
            ?: ""
    }

    @Keep
    fun chatImagePath1(): String {
        // Same lookup as chatImagePath: the friend's first message.
        return chum?.friendSendMessage
            ?.takeIf { it.isNotEmpty() }
            ?.get(0)?.imagePath
            ?: ""
    }

    @Keep
    fun chatSelfImagePath(): String {
        // Same lookup, made on the user's own sent messages.
        return chum?.mineSendMessage
            ?.takeIf { it.isNotEmpty() }
            ?.get(0)?.imagePath
            ?: ""
    }

    @Keep
    fun chatSharedImagePath1(): String {
        // Slot 1 of the shared list, wrapping through pickMessage.
        return pickMessage(1, chum?.allSendMessage)?.imagePath ?: ""
    }

    @Keep
    fun chatSharedImagePath2(): String {
        return pickMessage(2, chum?.allSendMessage)?.imagePath ?: ""
    }

    @Keep
    fun chatSharedImagePath3(): String {
        return pickMessage(3, chum?.allSendMessage)?.imagePath ?: ""
    }

    @Keep
    fun dynamicCall(function: String): String {
        // An unknown function name is returned unchanged, not as "".
        return functionTable[function]?.invoke(this) ?: function
    }

    @Keep
    fun pictureChipStatus(): String {
        return when {
            // The friend check comes first; once chum?.friendInfo is known non-null, chum is
            // smart-cast to non-null for the next branch.
            chum?.friendInfo == null -> StatusResolver.resolve(RoleStatus.noFriend)
            chum.friendSendMessage.isNullOrEmpty() -> StatusResolver.resolve(RoleStatus.noPicture)
            else -> StatusResolver.resolve(RoleStatus.normal)
        }
    }

    @Keep
    fun pictureTogetherShortChipStatus(): String {
        return when {
            // Checks only whether a friend exists; messages do not affect this status.
            chum?.friendInfo == null -> StatusResolver.resolve(RoleStatus.noFriend)
            else -> StatusResolver.resolve(RoleStatus.normal)
        }
    }

    @Keep
    fun receivedMessageSentTimeRelative(): String {
        val message = chum?.friendSendMessage?.firstOrNull() ?: return ""
        val sentTime = message.sentTime
        // Difference in milliseconds; a send time after the reference date gives "".
        val diff = date.time - sentTime
        if (diff < 0) return ""

        // Each unit is truncated by integer division, and the first unit under its limit wins: a
        // diff of 125000 ms has seconds 125 and minutes 2, so the minutes string is used. A
        // message 7 days old or older is shown as yy/MM/dd in the default locale.
        val seconds = diff / 1000
        val minutes = diff / 60000
        val hours = diff / 3600000
        val days = diff / 86400000

        return when {
            seconds < 60 -> AppContextHolder.appContext().getString(R.string.time_seconds_ago, seconds)
            minutes < 60 -> AppContextHolder.appContext().getString(R.string.time_minutes_ago, minutes)
            hours < 24 -> AppContextHolder.appContext().getString(R.string.time_hours_ago, hours)
            days < 7 -> AppContextHolder.appContext().getString(R.string.time_days_ago, days)
            else -> SimpleDateFormat("yy/MM/dd", Locale.getDefault()).format(Date(sentTime))
        }
    }

    @Keep
    fun sharedPictureChipStatus(): String {
        return when {
            chum?.friendInfo == null -> StatusResolver.resolve(RoleStatus.noFriend)
            // Same order as pictureChipStatus, but checks the shared message list.
            chum.allSendMessage.isNullOrEmpty() -> StatusResolver.resolve(RoleStatus.noPicture)
            else -> StatusResolver.resolve(RoleStatus.normal)
        }
    }

    @Keep
    fun userFriendImagePath(): String {
        return when {
            chum?.friendInfo == null -> ""
            // A friend with no image path gets the fixed name "chum_user_place_portrait" instead
            // of a path.
            chum.friendInfo.imagePath.isNullOrEmpty() -> "chum_user_place_portrait"
            else -> chum.friendInfo.imagePath
        }
    }

    @Keep
    fun userFriendNickname(): String {
        return chum?.friendInfo?.nickname ?: ""
    }

    companion object {
        /**
         * Keys match the method names, so templates call a method by its own name.
         */
        val functionTable = mapOf<String, ChatConverter.() -> String>(
            "pictureChipStatus" to ChatConverter::pictureChipStatus,
            "pictureTogetherShortChipStatus" to ChatConverter::pictureTogetherShortChipStatus,
            "sharedPictureChipStatus" to ChatConverter::sharedPictureChipStatus,
            "chatImagePath1" to ChatConverter::chatImagePath1,
            "chatImagePath" to ChatConverter::chatImagePath,
            "chatSelfImagePath" to ChatConverter::chatSelfImagePath,
            "userFriendImagePath" to ChatConverter::userFriendImagePath,
            "userFriendNickname" to ChatConverter::userFriendNickname,
            "chatSharedImagePath1" to ChatConverter::chatSharedImagePath1,
            "chatSharedImagePath2" to ChatConverter::chatSharedImagePath2,
            "chatSharedImagePath3" to ChatConverter::chatSharedImagePath3,
            "receivedMessageSentTimeRelative" to ChatConverter::receivedMessageSentTimeRelative
        )

        /**
         * Takes a 1-based slot and wraps past the end: with 2 messages, slot 3 gives idx 2, and 2
         * % 2 = 0 selects the first message. A null or empty list gives null.
         */
        fun pickMessage(index: Int, messages: List<MessageRecord>?): MessageRecord? {
            if (messages.isNullOrEmpty()) return null
            val idx = index - 1
            return if (idx < messages.size) messages[idx] else messages[idx % messages.size]
        }
    }

}
