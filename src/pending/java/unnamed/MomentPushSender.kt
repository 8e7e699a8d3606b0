/*
 * Builds a chat message for one friend from the share host's caption, wraps it in a push payload,
 * sends it through MomentPushApi and, on success, stores it locally as a MessageRecord. send
 * reports the outcome by writing a pair to the host's shareStatusFlow and then calling
 * onShareResult, in that order, so the host can read the new status when notified. Any exception
 * while building, sending or storing is caught and reported as a failure.
 */
package unnamed

import com.dalsaren.worldroid.ui.chum.entity.MessageContent
import com.dalsaren.worldroid.utils.network.bean.chum.FriendInfo
import com.dalsaren.worldroid.utils.network.bean.chum.UserInfo
import com.dalsaren.worldroid.utils.network.bean.chum.req.CustomJson
import com.dalsaren.worldroid.utils.network.bean.chum.req.ExtraInfo
import com.dalsaren.worldroid.utils.network.bean.chum.req.ExtraInfoContent
import com.dalsaren.worldroid.utils.network.bean.chum.req.PushInfo
import com.dalsaren.worldroid.utils.network.bean.chum.req.SendMessageReq

class MomentPushSender(
    private val kind: Int,
    private val host: ChumShareViewModel,
    private val text: String,
    private val sender: UserInfo,
    private val receiver: FriendInfo
) {

    suspend fun send() {
        val textFlow = host.captionFlow
        val resultFlow = host.shareStatusFlow

        // The pair's first value is true on every path; the second is true only when the API
        // returned error_code 0 and the record was inserted.
        val result = try {
            val ts = System.currentTimeMillis()
            // Kind 1 attaches the current caption only when it is non-empty; kinds 2 and 3 fill a
            // length field from the current time in seconds; any other kind sends the text alone.
            val content = when (kind) {
                1 -> if (textFlow.value.isEmpty()) {
                    MessageContent(text)
                } else {
                    MessageContent(text, content = textFlow.value)
                }
                2 -> MessageContent(text, videoLength = (ts / 1000).toDouble())
                3 -> MessageContent(text, voiceLength = (ts / 1000).toDouble())
                else -> MessageContent(text)
            }
            val jsonString = JsonOptions().toJson(content)
            // random is drawn from 0 to Int.MAX_VALUE inclusive, and type 0 is copied into the
            // stored record as well.
            val req = SendMessageReq(
                friendId = receiver.userId,
                type = 0,
                content = jsonString,
                random = (0..Int.MAX_VALUE).random(),
                pushInfo = PushInfo(
                    ext = ExtraInfo(
                        info = ExtraInfoContent(
                            custom = CustomJson(
                                type = "chatPush",
                                subType = "monent",
                                title = when (PushScene.MOMENT) {
                                    // The when subject is the constant MOMENT, so this branch is
                                    // always the one taken.
                                    PushScene.MOMENT -> "Moment_Push_Title"
                                    else -> ""
                                },
                                content = when (PushScene.MOMENT) {
                                    PushScene.MOMENT -> "Moment_Push_Content"
                                    else -> ""
                                },
                                friendId = sender.userId,
                                friendName = sender.nickname ?: ""
                            )
                        )
                    ),
                    senderId = receiver.userId
                )
            )
            val resp = MomentPushApi.instance().sendMessage(req)
            // A non-zero error_code counts as failure and nothing is written to the local store.
            if (resp.error_code != 0) {
                true to false
            } else {
                // The record keeps the server's message_id and the same JSON and timestamp that
                // were sent.
                val chatMessage = MessageRecord(
                    resp.data.message_id,
                    sender.userId,
                    receiver.userId,
                    req.type,
                    content = jsonString,
                    createAt = ts,
                    null
                )
                MessageStore.dao().insert(chatMessage)
                true to true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            true to false
        }
        resultFlow.value = result
        host.onShareResult()
    }

}
