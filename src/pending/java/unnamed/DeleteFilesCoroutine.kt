/*
 * Coroutine state machine that, for each id in turn, runs two transactional queries. From each
 * result holding more than five messages it takes the first five, deletes the file of each cached
 * one from the external directory and then deletes that message from the store. Labels 1 to 4
 * record which suspension point to resume at, and the batch iterators and currentId live in fields
 * so that a resume continues the same loop. invoke builds a fresh instance via create and starts
 * it with Unit.
 */
package unnamed

import java.io.File

class DeleteFilesCoroutine(
    val ids: ArrayList<Int>,
    val limit: Int,
    completion: TaskContinuation?
) : SuspendBlock(2, completion), Function2<CoroutineScope, TaskContinuation, Any?> {

    /**
     * Resume point: 0 before the first run, 1 and 3 after the first and second query, 2 and 4
     * after a delete in the first and second batch.
     */
    var label = 0
    var idIterator: Iterator<Int>? = null
    var firstBatch: Iterator<MessageRecord>? = null
    var secondBatch: Iterator<MessageRecord>? = null
    /**
     * Id whose queries are in progress; kept across suspensions so the second query uses the same
     * id.
     */
    var currentId = 0

    /**
     * Builds a new instance with label 0 and empty iteration state, carrying over only ids and
     * limit.
     */
    override fun create(completion: TaskContinuation, value: Any?): TaskContinuation {
        return DeleteFilesCoroutine(ids, limit, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var step: Int
        var data: Any? = null

        when (label) {
            0 -> {
                ResultUtils.throwIfFailure(result)
                idIterator = ids.iterator()
                step = STEP_NEXT_ID
            }
            1 -> {
                ResultUtils.throwIfFailure(result)
                data = result
                // On resume the query's list arrives as the result.
                step = STEP_FIRST_RESULT
            }
            2 -> {
                ResultUtils.throwIfFailure(result)
                // The delete's return value is unused; the loop picks up the rest of firstBatch
                // from its field.
                step = STEP_FIRST_DELETE
            }
            3 -> {
                ResultUtils.throwIfFailure(result)
                data = result
                step = STEP_SECOND_RESULT
            }
            4 -> {
                ResultUtils.throwIfFailure(result)
                step = STEP_SECOND_DELETE
            }
            else -> {
                // Any other label logs the error and returns null instead of throwing.
                Logger2.error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        while (true) {
            when (step) {
                STEP_NEXT_ID -> {
                    val iterator = idIterator!!
                    if (!iterator.hasNext()) {
                        // The coroutine completes with Unit; an empty ids list ends here on the
                        // first pass.
                        return Unit
                    }
                    currentId = iterator.next()
                    firstBatch = null
                    secondBatch = null
                    label = 1
                    data = AppUtils.performInTransactionSuspend(
                        this,
                        MessageStore.getDatabase().db,
                        true,
                        false,
                        Continuation2(currentId, limit, 1)
                    )
                    if (data === suspended) return suspended
                    step = STEP_FIRST_RESULT
                }

                STEP_FIRST_RESULT -> {
                    val list = data as List<MessageRecord>
                    // Lists of up to five messages are left alone
                    val consumed = if (list.size > 5) list.take(5) else emptyList()
                    if (consumed.isEmpty()) {
                        step = STEP_SECOND_QUERY
                    } else {
                        firstBatch = consumed.iterator()
                        step = STEP_FIRST_DELETE
                    }
                }

                STEP_FIRST_DELETE -> {
                    val iterator = firstBatch!!
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        if (MessageSyncManager.isFileCached(item)) {
                            val filePath = MessageSyncManager.externalDir + File.separator + item.fileName
                            if (filePath.isNotEmpty()) {
                                try {
                                    val f = File(filePath)
                                    if (f.exists()) {
                                        // A false return from delete is ignored and any exception
                                        // is printed, so the message is still deleted below.
                                        f.delete()
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            secondBatch = null
                            label = 2
                            // Only cached messages are deleted; label 2 makes a resume re-enter
                            // this loop with the remaining items.
                            if (MessageStore.deleteMessage(item.messageId, null, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    step = STEP_SECOND_QUERY
                }

                STEP_SECOND_QUERY -> {
                    firstBatch = null
                    secondBatch = null
                    label = 3
                    data = AppUtils.performInTransactionSuspend(
                        this,
                        MessageStore.getDatabase().db,
                        true,
                        false,
                        Continuation2(limit, currentId, 2)
                    )
                    if (data === suspended) return suspended
                    step = STEP_SECOND_RESULT
                }

                STEP_SECOND_RESULT -> {
                    val list = data as List<MessageRecord>
                    // Same five-message cutoff as the first query; an empty batch goes back to the
                    // next id.
                    val consumed = if (list.size > 5) list.take(5) else emptyList()
                    if (consumed.isEmpty()) {
                        step = STEP_NEXT_ID
                    } else {
                        secondBatch = consumed.iterator()
                        step = STEP_SECOND_DELETE
                    }
                }

                else -> {
                    val iterator = secondBatch!!
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        if (MessageSyncManager.isFileCached(item)) {
                            val filePath = MessageSyncManager.externalDir + File.separator + item.fileName
                            if (filePath.isNotEmpty()) {
                                try {
                                    val f = File(filePath)
                                    if (f.exists()) {
                                        f.delete()
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            firstBatch = null
                            label = 4
                            if (MessageStore.deleteMessage(item.messageId, null, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    step = STEP_NEXT_ID
                }
            }
        }
    }

    override fun invoke(p1: CoroutineScope, p2: TaskContinuation): Any? {
        // The scope argument is passed as create's unused value, and the new instance starts from
        // label 0.
        return (create(p2, p1) as DeleteFilesCoroutine).invokeSuspend(Unit)
    }

    private companion object {
        // Steps of the state machine; labels 1 to 4 mark the suspension points
        const val STEP_NEXT_ID = 0
        const val STEP_FIRST_RESULT = 1
        const val STEP_FIRST_DELETE = 2
        const val STEP_SECOND_QUERY = 3
        const val STEP_SECOND_RESULT = 4
        const val STEP_SECOND_DELETE = 5
    }
}
