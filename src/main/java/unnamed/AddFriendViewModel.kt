/*
 * Holds state for adding a friend and reports the outcome through messages. addFriend sends a
 * manage request for the chosen user, picks a success or failure message by error code and resets
 * the adding flag on every path. showToast publishes each message, paired with true, on the result
 * flow for the UI to collect.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.utils.network.bean.chum.FriendInfo
import com.dalsaren.worldroid.utils.network.bean.chum.UserInfo
import com.dalsaren.worldroid.utils.network.bean.chum.req.FriendsManageReq
import com.dalsaren.worldroid.utils.network.bean.cutout.resp.CommonResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class AddFriendViewModel : ViewModel() {
    /**
     * Starts with the flag false, before any message has been published.
     */
    private val _addFriendResultState = MutableStateFlow(false to "")
    val isAddingLive: StateFlow<Pair<Boolean, String>> = _addFriendResultState

    private val _isAddingState = MutableStateFlow(false)
    val isAdding = _isAddingState

    private val _friendsState = MutableStateFlow<List<UserInfo>>(emptyList())

    val friendsList: StateFlow<List<UserInfo>> = _friendsState.asStateFlow()

    private val _dataMessage = MutableStateFlow("")

    val textContent: StateFlow<String> = _dataMessage.asStateFlow()

    /** The friends shown on the friends screen (cached ones first, then the server's). */
    val hint = MutableStateFlow<List<FriendInfo>>(emptyList())

    /** The signed-in user, whose pairing code the screen shows. */
    val foundUser = MutableStateFlow<UserInfo?>(null)

    val hasFoundUser = MutableStateFlow(false)

    /** The friend picked for unfriending. */
    var pendingFriend: FriendInfo? = null

    /** The busy flag of the friend actions (the same flag as isAdding). */
    val loading = _isAddingState

    init {
        viewModelScope.launch(Dispatchers.IO) {
            FriendsFetchCoroutine(this@AddFriendViewModel, 0)
        }
    }

    suspend fun addFriend(userInfo: UserInfo) {
        try {
            val service = NetworkHolder.service
            // The user id is sent as a string, with a fixed operation value of 0.
            val req = FriendsManageReq(userInfo.userId.toString(), 0)
            val resp: CommonResp<*> = service.manageFriends(req)
            // Only error_code 0 counts as success; any other code shows the failure message.
            if (resp.error_code == 0) {
                showToast(AppContextHolder.appContext().getString(R.string.add_friend_success))
                _dataMessage.value = ""
                viewModelScope.launch(Dispatchers.IO) {
                    FriendsFetchCoroutine(this@AddFriendViewModel, 2)
                }
            } else {
                showToast(AppContextHolder.appContext().getString(R.string.add_friend_fail))
            }
            _isAddingState.value = false
        } catch (e: Exception) {
            e.printStackTrace()
            _isAddingState.value = false
            showToast(AppContextHolder.appContext().getString(R.string.add_friend_fail))
        }
    }

    fun launchFriendRefresh() {
        viewModelScope.launch(Dispatchers.IO) {
            FriendsFetchCoroutine(this@AddFriendViewModel, 2)
        }
    }

    fun onFriendRemoved() {
        pendingFriend = null
        launchFriendRefresh()
    }

    fun onFriendAdded(userInfo: UserInfo) {
        showToast(AppContextHolder.appContext().getString(R.string.add_friend_success))
        _dataMessage.value = ""
        launchFriendRefresh()
    }

    /** The pairing code typed on the friends screen. */
    fun onCodeChange(text: String) {
        _dataMessage.value = text
    }

    fun showToast(message: String) {
        // Since StateFlow skips equal values, the state is reset first so that showing the same
        // message twice in a row still brings a new emission.
        viewModelScope.launch {
            _addFriendResultState.value = false to ""
            yield()
            _addFriendResultState.emit(true to message)
        }
    }
}
