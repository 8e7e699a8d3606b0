package unnamed

import androidx.lifecycle.viewModelScope
import com.dalsaren.worldroid.utils.network.bean.chum.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * A collector whose handling is picked by kind. 11 (the same handling as UiEventHandler's kind 11):
 * the friends screen takes the signed-in user and, once there is one, loads the friends.
 */
class IndexedCollector(private val kind: Int, private val target: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val info = value as UserInfo?
        val viewModel = target as AddFriendViewModel
        viewModel.foundUser.emit(info)
        if (info == null) {
            viewModel.hasFoundUser.value = false
        } else {
            viewModel.hasFoundUser.value = true
            viewModel.viewModelScope.launch(Dispatchers.IO) { FriendsFetchCoroutine(viewModel, 1) }
        }
    }
}
