package unnamed

import com.dalsaren.worldroid.utils.network.bean.chum.FriendInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The push a chum message asks for; a moment (a shared photo) is the only kind the app sends. */
enum class MomentPushType { MOMENT }

/** The share screen's friend list before it is loaded. */
object ChumListState {
    val initial: List<FriendInfo> = emptyList()
}

/**
 * The share screen's start: the signed-in user and the cached friends to pick from; then each picture
 * the crop screen hands back (croppedUri) becomes the picture to send.
 */
class ChumViewModelTask(private val viewModel: ChumShareViewModel, private val completion: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.userInfo = UserInfoSync.loadCachedUserInfo()
        viewModel._items.updateState(
            null,
            FriendManager.friendDao().getAll().map {
                FriendInfo(it.userId, it.identityCode, it.nickname, it.avatar, it.friendAddTime, it.lastChatTime)
            },
        )
        for (uri in viewModel._stateStream) {
            viewModel._imageUri.value = uri
        }
    }
}
