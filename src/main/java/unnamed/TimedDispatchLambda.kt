/*
 * Runs one of two database jobs for a timer category as a resumable coroutine state machine, then
 * reloads subjects on the releaser. switchId picks the job. 0 runs a LongKeyedBlock keyed by the
 * timer's id. Any other value runs a CategoryWriteLambda whose mode depends on whether the timer's
 * id is 0. label records the resume point, so invokeSuspend goes on past the database call when it
 * is resumed. loadSubjects runs only after that call has completed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.room.util.performSuspending
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class TimedDispatchLambda(
    @JvmField val timer: TodoCategoryEntity,
    @JvmField val releaser: InstallStateViewModel,
    completion: Continuation<Any?>?,
    @JvmField val switchId: Int
) : SuspendLambda(2, completion),
    kotlin.jvm.functions.Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Resume point: 0 before the database call, and 1 or 2 after it. It is set before the call
     * starts, so a resumption skips straight to the reload.
     */
    @JvmField var label: Int = 0

    /**
     * Builds a fresh instance with the same timer, releaser and switchId; the scope value passed
     * in is unused.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return TimedDispatchLambda(timer, releaser, completion as Continuation<Any?>, switchId) as Continuation<Unit>
    }

    /**
     * Starts a new instance with a successful Unit result, so label 0 runs first.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as TimedDispatchLambda).invokeSuspend(Result.success(kotlin.Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

        when (switchId) {
            // Runs LongKeyedBlock(14) with the timer's id against the category database, then reloads
            // subjects.
            0 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val id = timer.id

                        label = 1
                        // If the block finishes without suspending, control falls through to the
                        // reload in the same call.
                        val res = suspend { performSuspending(TodoRepository.categoryDao.value.database, false, true, LongKeyedBlock(14, id)) }.startCoroutineUninterceptedOrReturn(this)
                        if (res === suspended) return suspended
                    }
                    1 -> {
                        result.getOrThrow()
                    }
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                releaser.loadSubjects()
                return kotlin.Unit
            }

            else -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // A timer id of 0 picks write mode 1 and label 1; any other id picks mode
                        // 0 and label 2.
                        if (timer.id == 0L) {
                            label = 1
                            val dao = TodoRepository.categoryDao.value

                            val txn = CategoryWriteLambda(dao, timer, 1)

                            val res = suspend { performSuspending(dao.database, false, true, txn) }.startCoroutineUninterceptedOrReturn(this)
                            if (res === suspended) return suspended
                        } else {
                            label = 2
                            val dao = TodoRepository.categoryDao.value

                            val txn = CategoryWriteLambda(dao, timer, 0)

                            val res = suspend { performSuspending(dao.database, false, true, txn) }.startCoroutineUninterceptedOrReturn(this)
                            if (res === suspended) return suspended
                        }
                    }
                    // Both labels resume the same way, and getOrThrow rethrows any failure from
                    // the write.
                    1, 2 -> {
                        result.getOrThrow()
                    }
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                releaser.loadSubjects()
                return kotlin.Unit
            }
        }
    }
}
