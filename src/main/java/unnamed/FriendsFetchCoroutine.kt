/*
 * Runs one of three AddFriendViewModel jobs chosen by kind. 0 collects the user-info flow into an
 * IndexedCollector. 1 publishes friends cached in the local database to hint and then starts a
 * refresh. Any other value fetches friends from the server, publishes them to hint and caches
 * them, holding isAdding true while the request runs.
 */
package unnamed

import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.utils.network.bean.chum.FriendInfo
import com.dalsaren.worldroid.utils.network.bean.chum.resp.FriendsResp

suspend fun FriendsFetchCoroutine(owner: AddFriendViewModel, kind: Int) {
    when (kind) {
        0 -> UserInfoSync.userInfoFlow.collect(IndexedCollector(11, owner))
        1 -> {
            try {
                //从本地数据库获取好友信息
                val savedFriends: List<FriendInfoResource> =
                    FriendManager.friendDao().getAll()
                owner.hint.value =
                    savedFriends.map { FriendInfo(it.userId, it.identityCode, it.nickname, it.avatar, it.friendAddTime, it.lastChatTime) }
                // The refresh starts only after the cached list is published, and is skipped if
                // reading the database throws.
                owner.launchFriendRefresh()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        else -> {
            val isAdding = owner.isAdding
            try {
                isAdding.value = true
                //从服务器获取好友信息
                val friendsResp = NetworkHolder.service.getFriendsInfo()
                // Any nonzero error_code shows a failure toast and leaves hint and the cache
                // unchanged.
                if (friendsResp.error_code == 0) {
                    // A null contents list becomes empty, so hint then receives an empty list.
                    val newData = (friendsResp.data as FriendsResp).contents.orEmpty()
                    owner.hint.value = newData

                    //缓存信息
                    FriendManager.cacheFriends(newData.map {
                        FriendInfoResource(
                            it.userId, it.identityCode, it.nickname,
                            it.avatar, it.friendAddTime, it.lastChatTime, null
                        )
                    })
                } else {
                    ToastUtils.show(R.string.get_friends_info_fail)
                }

                // isAdding is lowered on success, on an error code and, in the catch block, on any
                // exception.
                isAdding.value = false
            } catch (e: Exception) {
                isAdding.value = false
                ToastUtils.show(R.string.network_time_out_error_hint)
                e.printStackTrace()
            }
        }
    }
}
