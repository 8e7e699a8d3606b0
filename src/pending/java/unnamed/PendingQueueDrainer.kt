/*
 * Drains the pending conversation queue one user ID at a time, pausing between syncs, and returns
 * once the queue is empty.
 */
package unnamed

import kotlinx.coroutines.delay

/**
 * 处理待同步会话队列
 *
 * ## 功能
 *
 * - 依次处理 [MessageSyncManager.pendingUserIds] 队列中的所有待同步会话
 * - 每处理完一个会话后延迟 3 秒
 * - 单个会话同步结束后从 [MessageSyncManager.queuedUserIds] 中移除其 ID
 */
internal class PendingQueueDrainer(private val taskId: Int) {

    suspend fun invokeSuspend() {
        while (true) {
            if (MessageSyncManager.pendingUserIds.isEmpty()) {
                return
            }
            // A null poll skips straight back to the emptiness check.
            val poll = MessageSyncManager.pendingUserIds.poll() ?: continue
            try {
                MessageSyncManager.syncConversation(taskId, poll, SyncConversationBlock(poll, null, 0))
            } finally {
                // This runs in finally, so the ID is dropped even when syncing throws.
                MessageSyncManager.queuedUserIds.remove(poll)
            }
                delay(3_000L)
        }
    }

}
