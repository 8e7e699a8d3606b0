/*
 * Keeps chat messages in step between the server and a local database, and moves files to and from
 * external storage. syncConversation starts from the newest locally stored message id and fetches
 * pages until the server reports nothing newer, saving each page as it arrives. pollNewMessages
 * checks the server every ten seconds and adds each reported user id to pendingUserIds only once,
 * using queuedUserIds to skip duplicates. It starts a new MessagePumpCoroutine only when pollJob
 * is absent or finished. drainQueue takes ids off the queue, syncs each one, and clears it from
 * queuedUserIds so a later poll can queue it again.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.File
import java.util.Collections
import java.util.LinkedHashSet
import java.util.concurrent.LinkedBlockingQueue
import kotlin.coroutines.CoroutineContext

object MessageSyncManager : CoroutineScope {
    /**
     * Empty when getExternalFilesDir returns null, so cached paths are then built from the
     * separator alone.
     */
    val externalDir = AppContextHolder.application
        .getExternalFilesDir(null)
        ?.path
        .orEmpty()

    val pendingUserIds = LinkedBlockingQueue<Int>()

    /**
     * Runs alongside pendingUserIds as a duplicate filter: an id goes into the queue only when add
     * succeeds here, and drainQueue removes it again.
     */
    val queuedUserIds: MutableSet<Int> = Collections.synchronizedSet(LinkedHashSet<Int>())

    var pollJob: Job? = null

    val channel = MutableSharedFlow<Any>()

    /**
     * A read-only view of channel, so collectors cannot emit.
     */
    val channelReceiver = channel.asSharedFlow()

    var fetchJob: Job? = null

    suspend fun uploadFile(userId: Int, path: String, callback: UploadCallback) {
        // Takes the last segment after splitting on the separator, so "/a/b/c.jpg" gives "c.jpg".
        val fileName = path.split(File.separator).last()
        // The upload flow runs on the IO dispatcher, and UploadFilter collects its results and
        // reports them to the callback.
        flow(DownloadAndExtract(path, UploadTarget(userId, fileName), null))
            .flowOn(Dispatchers.IO)
            .collect(UploadFilter(14, path, callback))
    }

    fun isFileCached(message: MessageRecord): Boolean {
        val localName = message.localPath
        // A record with no local path never counts as cached, so no file lookup happens.
        if (localName.isNullOrEmpty()) return false
        val file = File(externalDir + File.separator + message.localPath)
        return file.exists()
    }

    suspend fun syncConversation(ownUserId: Int, friendId: Int, onComplete: suspend () -> Unit) {
        var cursor: Long? = MessageRepository.dao.getLatestMessageId(friendId, ownUserId)
        // Limits one call to ten requests, even if the server keeps reporting newer messages.
        val maxAttempts = 10
        var attempt = 0
        var hasMore = true
        try {
            // Pages through the history while the server reports newer messages.
            while (hasMore && attempt < maxAttempts) {
                val response = NetworkHolder.service.getCharRecord(1, cursor, 30, friendId, null)
                if (response.error_code != 0) {
                    hasMore = false
                } else {
                    val record = response.data
                    val messages = record.contents?.map { item ->
                        MessageRecord(
                            item.messageId,
                            item.fromUserId,
                            item.toUserId,
                            item.messageType,
                            item.content,
                            item.sendTime,
                            null
                        )
                    }
                    if (!messages.isNullOrEmpty()) {
                        MessageRepository.dao.insertAll(messages)
                    }
                    val conversationLatest = record.conversationLatestMessageId
                    val currentLatest = record.currentLatestMessageId
                    // When the server reports a conversation latest of 500 and a current latest of
                    // 430, another page is fetched starting from cursor 430; if either id is
                    // missing, paging stops.
                    if (conversationLatest != null && currentLatest != null) {
                        hasMore = conversationLatest > currentLatest
                        cursor = currentLatest
                    } else {
                        hasMore = false
                    }
                }
                attempt++
                if (hasMore) {
                    // Waits three seconds between pages but not after the last one.
                    delay(3000L)
                }
            }
        } catch (e: Exception) {
            // Any failure stops paging, but SyncFinishedBlock below still runs because it sits
            // outside the try.
            e.printStackTrace()
        }
        coroutineScope(SyncFinishedBlock(ownUserId, friendId, onComplete, null))
    }

    suspend fun loadMessages(ownUserId: Int, friendId: Int, onComplete: (suspend () -> Unit)?) {
        val combined = ArrayList<MessageRecord>()
        // Collects both directions of the conversation by swapping the id arguments between the
        // two DAO queries.
        combined.addAll(MessageRepository.dao.getMessages(friendId, ownUserId))
        combined.addAll(MessageRepository.dao.getConversationMessages(ownUserId, friendId))
        // supervisorScope waits for everything MessageSyncCoroutine launches before onComplete
        // runs.
        supervisorScope { MessageSyncCoroutine(friendId, combined).run(this) }
        onComplete?.invoke()
    }

    suspend fun drainQueue(ownUserId: Int) {
        while (!pendingUserIds.isEmpty()) {
            // poll can still return null if another consumer emptied the queue after the isEmpty
            // check; continue then tests the loop condition again.
            val userId = pendingUserIds.poll() ?: continue
            try {
                syncConversation(ownUserId, userId, SyncDoneCallback(userId, null, 1))
            } finally {
                // The finally block frees the id even when the sync throws, so the user is not
                // blocked from being queued again.
                queuedUserIds.remove(userId)
            }
            delay(3000L)
        }
    }

    suspend fun pollNewMessages(ownUserId: Int) {
        while (isActive) {
            // Waits before each request, so the first poll happens ten seconds after the call
            // starts.
            delay(10000L)
            try {
                val response = NetworkHolder.service.pollMessages()
                if (response.error_code != 0) continue
                val contents = response.data.contents
                if (contents.isNullOrEmpty()) continue
                for (item in contents) {
                    val userId = item.userId
                    if (queuedUserIds.add(userId)) {
                        pendingUserIds.offer(userId)
                    }
                }
                val job = pollJob
                // Allows only one pump job at a time; ids queued while it runs are left for that
                // job.
                if (job != null && job.isActive) continue
                pollJob = launch(block = MessagePumpCoroutine(ownUserId, null))
            } catch (ex: Exception) {
                // Errors are logged and polling continues with the next cycle.
                ex.printStackTrace()
            }
        }
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the others started in this scope.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()
}
