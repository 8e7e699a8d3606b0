/*
 * Loads the friend list either from the local database or from the server, depending on mode, and
 * publishes it to repository.hint. The database path runs a query inside
 * AppUtils.performInTransactionSuspend and maps each FriendInfoResource to a FriendInfo. The
 * server path publishes the response contents first, then writes them back as resources through
 * FriendManager.cacheFriends.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.chum.FriendInfo
import com.dalsaren.worldroid.utils.network.bean.chum.resp.FriendsResp
import com.dalsaren.worldroid.utils.network.bean.cutout.resp.CommonResp

class FriendListFetcher(
    private val repository: AddFriendViewModel,
    private val mode: Int
) {
    // Mode 0 reads the cached friends from the database, any other mode loads them from the server
    suspend operator fun invoke() {
        when (mode) {
            0 -> loadFriends()
            else -> fetchFriendsResponse()
        }
    }

    suspend fun loadFriends() {
        val friendDao = FriendManager.getService().database
        val result =
            AppUtils.performInTransactionSuspend<List<FriendInfoResource>>(
                friendDao,
                true,
                false,
                { FriendManager.queryFriends(it) })

        // Sized to the query result, so copying never grows the list.
        val list = ArrayList<FriendInfo>(result.size)
        for (weChatFriendBean in result) {
            val friendInfo = FriendInfo(weChatFriendBean.userId,
                weChatFriendBean.identityCode,
                weChatFriendBean.nickname,
                weChatFriendBean.avatar,
                weChatFriendBean.friendAddTime,
                weChatFriendBean.lastChatTime)
            list.add(friendInfo)
        }
        repository.hint.value = list
    }

    suspend fun fetchFriendsResponse() {
        try {
            val flStartCharge = ApiClient.getService().getFriendList() as CommonResp
            // Any non-zero error_code leaves hint and the cache untouched.
            if (flStartCharge.error_code == 0) {
                val data = flStartCharge.data as FriendsResp
                // Null contents become an empty list, which still replaces hint and is cached.
                val friendSuggestions = data.contents ?: emptyList<FriendInfo>()
                repository.hint.value = friendSuggestions
                // 缓存线上的好友数据到DB里面
                val list = ArrayList<FriendInfoResource>(friendSuggestions.size)
                for (friendInfo in friendSuggestions) {
                    // The seventh constructor argument is left null for server data.
                    val friendInfoResource = FriendInfoResource(
                        friendInfo.userId,
                        friendInfo.identityCode,
                        friendInfo.nickname,
                        friendInfo.avatar,
                        friendInfo.friendAddTime,
                        friendInfo.lastChatTime,
                        null
                    )
                    list.add(friendInfoResource)
                }
                FriendManager.cacheFriends(list)
            }
        } catch (e: Exception) {
            // Any exception, including a failed cast of the response, is only printed. hint keeps
            // its earlier value, or the server list if caching failed after hint was set.
            e.printStackTrace()
        }
    }
}
