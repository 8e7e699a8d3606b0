package unnamed

import com.dalsaren.worldroid.db.resource.ResourceDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import com.dalsaren.worldroid.utils.network.BaseUrls
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/** FriendManager's DAO: the resource database's friend table. */
typealias ModuleOwner = FriendDao

/** The friends screen's view model, as the friend actions name it. */
typealias FriendsViewModel = AddFriendViewModel

/** Builds FriendManager's service; id 5 is the friend DAO of the resource database. */
class ServiceInitializer(private val id: Int) : () -> FriendDao {
    override fun invoke(): FriendDao = (ResourceDatabase.lazyCodec.value as ResourceDatabase).friendDao
}

/** FriendManager.cacheFriends' task: the friends from the server replace the cached ones. */
class SaveFriendsTask(private val friends: List<FriendInfoResource>, private val completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FriendManager.friendDao().replaceAll(friends)
    }
}

/** A file of the app's external files folder; kind 4 is a friend's avatar. */
class PathResolver(val fileName: String, private val kind: Int) : () -> File {
    override fun invoke(): File = File(AppContextHolder.getApplication().getExternalFilesDir(null), fileName)

    /** The saved widgets, as the home-screen widgets and their actions look them up (SavedWidgets). */
    companion object {
        /** path itself when it is a file, else the first file under it (an unpacked download); null when none (ThemeInstallJob). */
        fun walkAndFind(path: String): String? = File(path).walkTopDown().firstOrNull { it.isFile }?.path

        suspend fun loadSession(id: String): EditSession? = SavedWidgets.loadSession(id)

        suspend fun resolveEditSession(id: String): EditSession? = SavedWidgets.resolveEditSession(id)

        suspend fun update(session: EditSession, customize: com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize) =
            SavedWidgets.update(session, customize)

        suspend fun getBubbleWidgetIds(): List<String> = SavedWidgets.getBubbleWidgetIds()
    }
}

/** How far a download is; file is set once it is complete. */
data class DownloadProgress(val progress: Float, val file: File?)

/** Downloads url into the resolved file, reporting progress and then the finished file. */
class DownloadAndExtract(
    private val url: String,
    private val target: PathResolver,
    private val completion: Any?,
) : suspend (FlowCollector<DownloadProgress>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<DownloadProgress>) {
        val file = target.invoke()
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            val body = response.body ?: return
            if (!response.isSuccessful) return
            val length = body.contentLength()
            file.parentFile?.mkdirs()
            file.outputStream().use { out ->
                val input = body.byteStream()
                val buffer = ByteArray(8 * 1024)
                var total = 0L
                while (true) {
                    val count = input.read(buffer)
                    if (count < 0) break
                    out.write(buffer, 0, count)
                    total += count
                    if (length > 0) collector.emit(DownloadProgress(total.toFloat() / length, null))
                }
            }
        }
        collector.emit(DownloadProgress(1f, file))
    }

    private companion object {
        val client = OkHttpClient.Builder().addInterceptor(BaseUrls.interceptor).build()
    }
}

/** Stores a friend's downloaded avatar as the friend's avatarLocalPath, while the avatar is still url. */
class AvatarDownloadCollector(private val url: String, private val userId: Int) : FlowCollector<DownloadProgress> {
    override suspend fun emit(value: DownloadProgress) {
        val file = value.file ?: return
        val friend = FriendManager.loadFriend(userId) ?: return
        if (friend.avatar == url) {
            FriendManager.friendDao().insert(friend.copy(avatarLocalPath = file.name))
        }
    }
}
