/*
 * Builds a chat message, sends it to a friend with a push payload, and records the outcome. The
 * text is wrapped in a MessageContent whose extra fields depend on the type, then serialised to
 * JSON with Gson. The JSON is sent through the chat API. On success, a local MessageRecord is
 * inserted through Room. Every path writes Pair(true, success) to viewModel.sendResult before
 * calling viewModel.onSendFinished, so observers always see the result before the finish call.
 */
package unnamed

import androidx.room.util.performSuspending
import com.google.gson.Gson
import com.dalsaren.worldroid.ui.chum.entity.MessageContent
import com.dalsaren.worldroid.utils.network.bean.chum.FriendInfo
import com.dalsaren.worldroid.utils.network.bean.chum.UserInfo
import com.dalsaren.worldroid.utils.network.bean.chum.req.CustomJson
import com.dalsaren.worldroid.utils.network.bean.chum.req.ExtraInfo
import com.dalsaren.worldroid.utils.network.bean.chum.req.ExtraInfoContent
import com.dalsaren.worldroid.utils.network.bean.chum.req.PushInfo
import com.dalsaren.worldroid.utils.network.bean.chum.req.SendMessageReq
import com.dalsaren.worldroid.utils.network.bean.chum.resp.SendMessageResp

suspend fun sendMomentPushJob(
    type: Int,
    viewModel: ChumShareViewModel,
    text: String,
    user: UserInfo,
    friend: FriendInfo
): Unit {
    val extraText = viewModel.extraText
    val sendResult = viewModel.sendResult
    try {
        val timestamp = System.currentTimeMillis()
        // Types 2 and 3 carry the send time in whole seconds
        val content = when (type) {
            // Type 1 adds the extra text only when it is non-empty; an empty extra text yields the
            // single-argument content.
            1 -> if ((extraText.value as String).length == 0) MessageContent(text) else MessageContent(text, (extraText.value as String))
            // Integer division truncates before conversion, so 12345 ms becomes 12.0 seconds.
            2 -> MessageContent(text, null, (timestamp / 1000).toDouble(), null)
            3 -> MessageContent(text, null, null, (timestamp / 1000).toDouble())
            else -> MessageContent(text)
        }
        val contentJson = Gson().toJson(content)
        // The message key is a random non-negative Int drawn from the whole range, so distinct
        // sends can collide only by chance.
        val messageKey = (0..Int.MAX_VALUE).random()
        // The push type is fixed here, so the title and content below always come from the MOMENT
        // branch.
        val pushType = MomentPushType.MOMENT
        val pushTitle = when (pushType) {
            MomentPushType.MOMENT -> "Moment_Push_Title"
            else -> ""
        }
        val pushContent = when (pushType) {
            MomentPushType.MOMENT -> "Moment_Push_Content"
            else -> ""
        }
        // The custom JSON carries the sender's id and nickname, with a null nickname sent as an
        // empty string, and the push is addressed to friend.userId.
        val pushInfo = PushInfo(null, null, (ExtraInfo(
            (ExtraInfoContent(
                (CustomJson(
                    "chatPush",
                    "monent",
                    pushTitle,
                    pushContent,
                    user.userId,
                    (user.nickname ?: "")
                ))
            ))
        )), friend.userId)
        val request = SendMessageReq(friend.userId, 0, contentJson, messageKey, pushInfo)
        val resp = NetworkHolder.chatApi().sendMessage(request)
        // Any non-zero error code is treated as failure, and nothing is stored locally.
        if (resp.error_code != 0) {
            sendResult.value = Pair(true, false)
        } else {
            // The record reuses the server's message id, the request type and the same timestamp
            // that went into the content.
            val record = MessageRecord(
                (resp.data as SendMessageResp).message_id,
                user.userId,
                friend.userId,
                request.type,
                contentJson,
                timestamp,
                null
            )
            val dao = MessageRepository.dao()
            // Runs the insert as a write inside a transaction on the DAO's database.
            performSuspending(dao.db, false, true) { connection ->
                dao.insertAdapter.insert(connection, record)
            }
            sendResult.value = Pair(true, true)
        }
        viewModel.onSendFinished()
    }
    catch (e: Exception) {
        // Any exception, whether from the network call, the casts or the insert, is reported as a
        // failed send.
        e.printStackTrace()
        sendResult.value = Pair(true, false)
        viewModel.onSendFinished()
    }
}
