package unnamed

import android.content.Intent
import android.appwidget.AppWidgetManager
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import com.dalsaren.worldroid.db.resource.ResourceDatabase
import com.dalsaren.worldroid.ui.chum.entity.MessageContent
import com.dalsaren.worldroid.work.ChumWidgetUpdateWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

/** The chum messages' DAO and database (the resource database's message table). */
class MessageRepository {
    val database: androidx.room.RoomDatabase get() = dao.db

    companion object {
        val dao: MessageDao get() = (ResourceDatabase.lazyCodec.value as ResourceDatabase).messageDao

        fun dao(): MessageDao = dao

        fun getDatabase(): MessageDao = dao
    }
}

/** MessageQueryCallable under the name the widget refresh uses, read as the message list its kinds return (all but kind 3, a Long id). */
@Suppress("UNCHECKED_CAST")
fun FriendQuery(fromUserId: Int, toUserId: Int, queryKind: Int) =
    MessageQueryCallable(fromUserId, toUserId, queryKind) as (SQLiteConnection) -> List<MessageRecord>

/** Runs one of MessageQueryCallable's message queries on the database. */
@Suppress("UNCHECKED_CAST")
suspend fun performQuery(
    db: androidx.room.RoomDatabase,
    isReadOnly: Boolean,
    inTransaction: Boolean,
    query: MessageQueryCallable,
): List<MessageRecord> =
    performSuspending(db, isReadOnly, inTransaction, query as (SQLiteConnection) -> Any?) as List<MessageRecord>

/** Told where a downloaded chat picture was stored (relative to the external files folder). */
typealias UploadCallback = suspend (String) -> Unit

/** Where a chat picture of a friend is kept: chum/<user id>/<file name> in the external files folder. */
class UploadTarget(val userId: Int, val fileName: String) : DownloadOptions {
    val relativePath: String get() = "chum" + File.separator + userId + File.separator + fileName

    override fun destination(contentType: String): File = File(MessageSyncManager.externalDir + File.separator + relativePath)
}

/** Hands a finished chat-picture download to the callback, as a path relative to the external files folder. */
class UploadFilter(private val kind: Int, private val url: String, private val callback: UploadCallback) :
    FlowCollector<DownloadCoroutineState> {
    override suspend fun emit(value: DownloadCoroutineState) {
        if (value !is ZipResult) return
        val path = value.uri.path ?: return
        callback(path.removePrefix(MessageSyncManager.externalDir + File.separator))
    }
}

/** Downloads the picture of one received message and stores its local path with the message. */
class MessageImageTask(
    private val content: MessageContent,
    private val userId: Int,
    private val message: MessageRecord,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val url = content.imageURLString ?: return
            MessageSyncManager.uploadFile(userId, url) { localPath ->
                message.localPath = localPath
                MessageRepository.dao.insert(message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/** After a conversation was synced: fetch its pictures, then run the caller's completion. */
class SyncFinishedBlock(
    private val userId: Int,
    private val friendId: Int,
    private val onComplete: suspend () -> Unit,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MessageSyncManager.loadMessages(userId, friendId, onComplete)
    }
}

/**
 * After a polled conversation was synced: the first commit's FriendWidgetRefresher under the name
 * drainQueue constructs it by (kind 1: the home-screen widgets tied to this friend are redrawn).
 */
class SyncDoneCallback(private val friendId: Int, private val completion: Any?, private val kind: Int) :
    suspend () -> Unit {
    override suspend fun invoke() = coroutineScope { FriendWidgetRefresher(friendId, kind).invoke(this) }
}

/** The poll's pump: syncs the queued conversations of user userId. */
class MessagePumpCoroutine(private val userId: Int, private val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MessageSyncManager.drainQueue(userId)
    }
}

/** After the chum worker's sync: the chum widget of appWidgetId draws the new messages. */
class WidgetUpdateCoroutine2(
    private val appWidgetId: Int,
    private val worker: ChumWidgetUpdateWorker,
    private val sizeType: WidgetSizeType,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val context = worker.applicationContext
        val intent = Intent("com.dalsaren.worldroid.appwidget.ACTION_UPDATE")
            .setClassName(context, "com.dalsaren.worldroid.receiver.WidgetRefreshReceiver")
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(appWidgetId))
            .putExtra("sizeType", sizeType.name)
        context.sendBroadcast(intent)
    }
}
