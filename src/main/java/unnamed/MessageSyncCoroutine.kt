package unnamed

import com.dalsaren.worldroid.ui.chum.entity.MessageContent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * kind 1 starts image tasks for a message list and waits for all of them.
 */
class MessageSyncCoroutine {
    val threshold: Int
    val kind: Int

    val list: List<*>?

    constructor(
        threshold: Int,
        list: List<*>,
    ) {
        kind = 1
        this.threshold = threshold
        this.list = list
    }

    suspend fun run(scope: CoroutineScope): Any? = when (this.kind) {
        else -> {
            val array = arrayListOf<Job>()

            for (`element` in list as List<*>) {
                val pq = `element` as MessageRecord
                // Excluded messages, content that fails to parse, and content without an image URL
                // start no task.
                val uploadImage = if (!MessageSyncManager.isFileCached(pq)) {
                    val messageContent = try {
                        Gson().fromJson(
                            pq.content,
                            ClassToken(MessageContent::class.java)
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
                            scope.launch(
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
                (`item` as Job).join()
            }
            Unit
        }
    }
}
