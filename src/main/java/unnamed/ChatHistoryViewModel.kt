/*
 * Holds the chat-history screen state as read-only StateFlows and builds the message list to
 * display. loadMessages queries the records exchanged between the other user and the current user.
 * It parses each record's JSON content, picks a show type and decides whether to show a date, then
 * publishes the list through historyState. userInfoFlow must hold the current user before
 * loadMessages runs, because it is read with !!.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.dalsaren.worldroid.ui.chum.entity.HistoryMessageShowEntity
import com.dalsaren.worldroid.ui.chum.entity.MessageContent
import com.dalsaren.worldroid.utils.network.bean.chum.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ChatHistoryViewModel : ViewModel() {

    private val repository by lazy { MessageRepository() }

    /**
     * loadingState pairs a busy flag with a message string and starts as false with an empty
     * string.
     */
    private val loadingStateFlow = MutableStateFlow(false to "")
    val loadingState: StateFlow<Pair<Boolean, String>> = loadingStateFlow

    private val userInfoFlow = MutableStateFlow<UserInfo?>(null)
    val userInfoState = userInfoFlow.asStateFlow()

    private val historyFlow = MutableStateFlow<List<HistoryMessageShowEntity>>(emptyList())
    val historyState = historyFlow.asStateFlow()

    private var loaded = false

    init {
        viewModelScope.launch(Dispatchers.Default) {
            userInfoFlow.value = UserInfoSync.loadCachedUserInfo()
        }
    }


    /**
     * 加载信息记录
     */
    suspend fun loadMessages(otherUserInfo: UserInfo) {
        val messageList = performQuery(
            repository.database,
            true,
            false,
            MessageQueryCallable(otherUserInfo.userId, userInfoFlow.value!!.userId, 1)
        )
        val myUserInfo = userInfoFlow.value!!
        var lastShownTime: Long? = null
        val messageDataList = messageList.map { messageRecord ->
            val isFromOther = messageRecord.senderId == otherUserInfo.userId
            val userInfo =
                if (isFromOther) otherUserInfo else myUserInfo
            // If parsing fails, a default MessageContent is kept, so a malformed record is still
            // listed.
            var currentMessageContent: MessageContent = MessageContent()
            try {
                currentMessageContent =
                    Gson().fromJson(
                        messageRecord.content,
                        ClassToken(MessageContent::class.java)
                    )

            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The checks run in order, so non-empty text gives 1 even when sendDate or sendTime is
            // also set; after that sendDate gives 2, sendTime gives 3, and anything else gives 0.
            val showType = when {
                !currentMessageContent.text.isNullOrEmpty() -> {
                    1
                }
                currentMessageContent.sendDate != null -> {
                    2
                }
                currentMessageContent.sendTime != null -> {
                    3
                }
                else -> {
                    0
                }
            }

            // The date is shown again once more than 30 minutes passed since it was last shown
            val lastTime = lastShownTime
            // For example, with a date shown at t, a message at t+20 min differs by 1,200,000 ms
            // and shows no date, while one at t+31 min differs by 1,860,000 ms and shows one.
            val shouldShowDate =
                lastTime == null || messageRecord.sendTime - lastTime > 1800000L
            val entity = HistoryMessageShowEntity(
                messageRecord.id,
                isFromOther,
                userInfo,
                messageRecord.messageType,
                currentMessageContent,
                showType,
                messageRecord.sendTime,
                shouldShowDate
            )
            // Only a shown date moves the reference, so messages sent 20 minutes apart show a date
            // on every second message.
            if (shouldShowDate) {
                lastShownTime = messageRecord.sendTime
            }
            entity
        }
        // The whole list is replaced at once rather than appended to.
        historyFlow.value = messageDataList
    }
}
