package unnamed

import com.dalsaren.worldroid.ui.chum.entity.MessageContent
import kotlin.coroutines.coroutineContext

/**
 * kind 0 repeats sync attempts until one returns false. kind 1 starts image tasks for a message
 * list and waits for all of them.
 */
class MessageSyncCoroutine {
    val owner: SyncMode?
    val source: WorkHandle?
    val step: Int
    val threshold: Int
    val state: SyncTarget?
    val kind: Int

    val list: List<*>?

    constructor(
        owner: SyncMode,
        source: WorkHandle,
        step: Int,
        threshold: Int,
        state: SyncTarget,
    ) {
        kind = 0
        this.owner = owner
        this.source = source
        this.step = step
        this.threshold = threshold
        this.state = state
        list = null
    }

    constructor(
        threshold: Int,
        list: List<*>,
    ) {
        kind = 1
        owner = null
        source = null
        step = 0
        this.threshold = threshold
        state = null
        this.list = list
    }

    suspend fun run(scope: CoroutineScope2): Any? = when (this.kind) {
        0 -> {
            // 按模式选取数值并执行，直到返回 false
            do {
                // Only mapping 1 uses threshold, and only while source is inactive. Every other
                // mode uses step.
                val num = when (SyncModeMappings.modes[owner!!.ordinal]) {
                    1 -> if (source!!.isActive()) {
                        step
                    } else {
                        threshold
                    }
                    else -> step
                }

                val i = num

                val d = state!!

                // Int.MAX_VALUE goes through WidgetUtils2 with SyncAttempt flag 0. Any other value
                // runs on the Dimension of the current coroutine context with flag 1. A
                // non-Boolean result ends the loop with ClassCastException.
                val result = if (i == Int.MAX_VALUE) {
                    val attempt = SyncAttempt(
                        d,
                        i,
                        0
                    )

                    WidgetUtils2.runSuspend(attempt)
                } else {
                    val fd = SyncAttempt(
                        d,
                        i,
                        1
                    )
                    Dimension.forContext(coroutineContext).runSuspend(fd)
                }
            } while (result as Boolean)
            Unit
        }
        else -> {
            val array = arrayListOf<LaunchedHandle>()

            for (`element` in list as List<*>) {
                val pq = `element` as ChatMessage
                // Excluded messages, content that fails to parse, and content without an image URL
                // start no task.
                val uploadImage = if (!MessageSyncManager.isExcluded(pq)) {
                    val messageContent = try {
                        JsonConverter().fromJson(
                            pq.content,
                            TypeRef<MessageContent>(MessageContent::class.java)
                        ) as MessageContent?
                    } catch (e: Exception) {
                        // A parse failure skips only this message, and the rest of the list is
                        // still processed.
                        e.printStackTrace()
                        null
                    }
                    if (messageContent != null) {
                        val imageURLString = messageContent.imageURLString
                        if (!imageURLString.isNullOrEmpty()) {
                            WidgetUiUtils.launch(
                                scope,
                                block = MessageImageTask(
                                    messageContent,
                                    threshold,
                                    pq,
                                    null
                                )
                            )

                        } else null

                    } else null
                } else null
                if (uploadImage != null) {
                    array.add(uploadImage)
                }
            }
            // run returns only after every launched image task has finished.
            for (`item` in array) {
                (`item` as WorkHandle).join()
            }
            Unit
        }
    }
}
