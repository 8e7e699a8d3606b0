/*
 * Loads the friend list from the network, caches it through FriendDao, and checks and downloads
 * avatar files under the app's external files directory.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.chum.resp.FriendsResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.Mutex
import java.io.File
import kotlin.coroutines.CoroutineContext

object FriendManager : CoroutineScope {

    /**
     * Built on the first call to getService or friendDao, then reused.
     */
    val serviceLazy: Lazy<FriendDao> = lazy(ServiceInitializer(5))

    /**
     * Each read of this getter creates a fresh Job, so every launch from this object gets its own
     * parent and none share a cancellation.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + Job()

    val lock = Mutex()

    fun getService(): FriendDao {
        return this.serviceLazy.value
    }

    fun friendDao(): FriendDao = getService()

    suspend fun fetchAvatar(id: Int): FriendInfoResource? = loadFriend(id)

    /**
     * onResult is called only when error_code is 0. Other codes and thrown exceptions return
     * without calling it.
     */
    suspend fun fetchFriends(onResult: (List<FriendInfoResource>) -> Unit) {
        try {
            val resp = NetworkHolder.service.getFriendsInfo()
            if (resp.error_code == 0) {
                // Null contents become an empty list, which is still cached and delivered.
                val contents = (resp.data as FriendsResp).contents ?: emptyList()
                val list = ArrayList<FriendInfoResource>(contents.size)
                list.addAll(
                    contents.map { f ->
                        FriendInfoResource(
                            f.userId,
                            f.identityCode,
                            f.nickname,
                            f.avatar,
                            f.friendAddTime,
                            f.lastChatTime,
                            null,
                        )
                    },
                )
                // Saving runs in a separate IO coroutine that is not awaited, so onResult can run
                // before the cache write finishes.
                cacheFriends(list)
                onResult.invoke(list)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun cacheFriends(friends: List<FriendInfoResource>) {
        launch(Dispatchers.IO, block = SaveFriendsTask(friends, null))
    }

    suspend fun loadFriend(id: Int): FriendInfoResource? = getService().getFriend(id)

    /**
     * Returns true when the avatar URL changed, when no local path is recorded, or when the
     * recorded file is missing; the same URL with path "a.jpg" checks for a.jpg directly under the
     * external files directory.
     */
    fun needsAvatarDownload(current: FriendInfoResource, other: FriendInfoResource): Boolean {
        val avatarUrl = current.avatar
        val localPath = current.avatarLocalPath
        if (avatarUrl != other.avatar || localPath.isNullOrEmpty()) {
            return true
        }
        val storageDir = AppContextHolder.getApplication().getExternalFilesDir(null)
        return !File("${storageDir?.path}${File.separator}$localPath").exists()
    }

    suspend fun downloadAvatar(userId: Int, url: String) {
        // For user 7 and a URL ending in "/img/pic.png", the last separator segment gives
        // "7_pic.png".
        val fileName = "${userId}_" + url.split(File.separator).last()
        val filePath = PathResolver(fileName, 4)
        val body: suspend (FlowCollector<DownloadCoroutineState>) -> Unit = DownloadAndExtract(url, filePath, null)
        // The download flow runs on IO while collection stays on the caller's dispatcher.
        val flowDeduped = flow(body).flowOn(Dispatchers.IO)
        flowDeduped
            .collect(AvatarDownloadCollector(url, userId))
    }
}
