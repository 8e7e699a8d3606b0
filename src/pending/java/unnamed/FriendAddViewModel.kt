/*
 * Backs a friend-adding screen: it loads friend suggestions at creation, sends add requests by
 * user id, and reports each outcome as a message through addFriendState. A success also clears the
 * typed text and reloads the suggestions.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.utils.network.bean.chum.UserInfo
import com.dalsaren.worldroid.utils.network.bean.chum.req.FriendsManageReq
import com.dalsaren.worldroid.utils.network.bean.cutout.resp.CommonResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FriendAddViewModel : ViewModel() {

    private val _addFriendState = MutableStateFlow(false to "")
    val addFriendState: StateFlow<Pair<Boolean, String>> = _addFriendState
    private val _submitting = MutableStateFlow(false)
    val submitting = _submitting.asStateFlow()
    private val _friendSuggestions = MutableStateFlow<List<UserInfo>>(emptyList())
    val friendSuggestions = _friendSuggestions.asStateFlow()

    private val _inputText = MutableStateFlow("")
    val inputText = _inputText.asStateFlow()

    // ------------------- 初始化加载好友列表 -------------------
    init {
        viewModelScope.launch(Dispatchers.IO) {
            _friendSuggestions.value = WidgetUtils().get() ?: emptyList()
        }
    }

    /**
     * Every outcome, including a thrown exception, ends with a toast message and submitting set
     * back to false.
     */
    suspend fun addFriend(userInfo: UserInfo) {
        try {
            // The user id is sent as a string together with the fixed second value 0.
            val req = FriendsManageReq(userInfo.userId.toString(), 0)
            val res: CommonResp = FriendsApi.instance().addFriend(req)
            // Only error_code 0 counts as success. Any other code shows the failure message.
            if (res.error_code == 0) {
                showToast(AppContextHolder.get().getString(R.string.add_friend_success))

                _inputText.value = ""
                // The reload runs in its own coroutine on the IO dispatcher, so addFriend returns
                // without waiting for the new suggestions.
                viewModelScope.launch(Dispatchers.IO) {
                    _friendSuggestions.value = WidgetUtils().get() ?: emptyList()
                }

            } else {
                showToast(AppContextHolder.get().getString(R.string.add_friend_fail))
            }
            _submitting.value = false
        } catch (e: Exception) {
            e.printStackTrace()
            _submitting.value = false
            val msg = AppContextHolder.get().getString(R.string.add_friend_fail)
            showToast(msg)
        }
    }

    fun showToast(msg: String) {
        viewModelScope.launch() {
            // The flag is always true here. Since StateFlow skips a value equal to the current
            // one, posting the same message twice in a row emits only once.
            _addFriendState.value = true to msg
        }
    }
}
