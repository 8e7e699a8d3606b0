package unnamed

import com.dalsaren.worldroid.db.resource.ResourceDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.io.File

/** Builds FriendManager's service; id 5 is the friend DAO of the resource database. */
class ServiceInitializer(private val id: Int) : () -> FriendDao {
    override fun invoke(): FriendDao = (ResourceDatabase.lazyCodec.value as ResourceDatabase).friendDao
}

/**
 * FriendManager.cacheFriends' task: the friends from the server replace the cached ones. A friend keeps
 * the avatar already downloaded unless FriendManager.needsAvatarDownload says otherwise; then, once the
 * list is stored, the avatar is downloaded (ScheduledActionJob, FriendManager.downloadAvatar).
 */
class SaveFriendsTask(private val friends: List<FriendInfoResource>, private val completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cached = FriendManager.friendDao().getAll().associateBy { it.userId }
        val downloads = ArrayList<ScheduledActionJob>()
        val saved = friends.map { friend ->
            val old = cached[friend.userId]
            if (old != null && !FriendManager.needsAvatarDownload(old, friend)) {
                friend.copy(avatarLocalPath = old.avatarLocalPath)
            } else {
                friend.avatar?.takeIf { it.isNotEmpty() }?.let { downloads += ScheduledActionJob(friend, it, 0) }
                friend
            }
        }
        FriendManager.friendDao().replaceAll(saved)
        downloads.forEach { job -> scope.launch { job.run() } }
    }
}

/** A download's file in the app's external files folder; kind 4 is a friend's avatar. */
class PathResolver(val fileName: String, private val kind: Int) : DownloadOptions {
    override fun destination(contentType: String): File = File(AppContextHolder.getApplication().getExternalFilesDir(null), fileName)

    /** The saved widgets, as the home-screen widgets and their actions look them up (SavedWidgets). */
    companion object {
        /** path itself when it is a file, else the first file under it (an unpacked download); null when none (ThemeInstallJob). */
        fun walkAndFind(path: String): String? = File(path).walkTopDown().firstOrNull { it.isFile }?.path

        suspend fun loadSession(id: String): SavedWidgetEntity? = SavedWidgets.loadSession(id)

        suspend fun resolveEditSession(id: String): SavedWidgetEntity? = SavedWidgets.resolveEditSession(id)

        suspend fun update(session: SavedWidgetEntity, customize: com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize) =
            SavedWidgets.update(session, customize)

        suspend fun getBubbleWidgetIds(): List<String> = SavedWidgets.getBubbleWidgetIds()
    }
}

/** The download flow's body: downloadAndExtract (DownloadAndExtract.kt) into the destination. */
class DownloadAndExtract(
    private val url: String,
    private val destination: DownloadOptions,
    private val completion: Any?,
) : suspend (FlowCollector<DownloadCoroutineState>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<DownloadCoroutineState>) =
        (collector as FlowCollector<Any>).downloadAndExtract(url, destination)
}

/** Stores a friend's downloaded avatar (its name in the external files folder) as the friend's avatarLocalPath, while the avatar is still url. */
class AvatarDownloadCollector(private val url: String, private val userId: Int) : FlowCollector<DownloadCoroutineState> {
    override suspend fun emit(value: DownloadCoroutineState) {
        if (value !is ZipResult) return
        val file = File(value.uri.path ?: return)
        val friend = FriendManager.loadFriend(userId) ?: return
        if (friend.avatar == url) {
            FriendManager.friendDao().insert(friend.copy(avatarLocalPath = file.name))
        }
    }
}
