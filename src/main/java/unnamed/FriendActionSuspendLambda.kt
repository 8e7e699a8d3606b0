/*
 * Sends an unfriend or add-friend request for one friend id through the shared API service and
 * reports the outcome to the AddFriendViewModel. On success it hands off to onFriendRemoved or
 * onFriendAdded; a non-zero error_code or any thrown exception clears the view model's loading
 * flag and shows a toast.
 */
package unnamed

import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.utils.network.bean.chum.UserInfo
import com.dalsaren.worldroid.utils.network.bean.chum.req.FriendsManageReq
import kotlinx.coroutines.CoroutineScope

class FriendActionSuspendLambda(
    val friendId: String,
    val repository: AddFriendViewModel,
    val kind: Int // 0 = delete, 1 = add
) {
    /**
     * Any kind other than 0 takes the add path. Only the failure paths reset loading here; on
     * success the flag is left to the view model callback.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val sharedState = repository.loading
        if (kind == 0) {
            try {
                val resp = NetworkHolder.apiService().unfriend(FriendsManageReq(friendId, 1))
                if (resp.error_code == 0) {
                    repository.onFriendRemoved()
                } else {
                    sharedState.value = false
                    ToastUtils.show(R.string.unfriend_friend_fail)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                sharedState.value = false
                ToastUtils.show(R.string.network_time_out_error_hint)
            }
        } else {
            try {
                val resp = NetworkHolder.apiService().addFriend(friendId)
                if (resp.error_code == 0) {
                    repository.onFriendAdded(resp.data as UserInfo)
                } else {
                    sharedState.value = false
                    ToastUtils.show(R.string.add_friend_fail)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                sharedState.value = false
                ToastUtils.show(R.string.network_time_out_error_hint)
            }
        }
    }
}
