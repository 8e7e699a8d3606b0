package unnamed

import kotlinx.coroutines.CoroutineScope

class TimedDispatchLambda(
    @JvmField val timer: TodoCategoryEntity,
    @JvmField val releaser: InstallStateViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val switchId: Int
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion),
    kotlin.jvm.functions.Function2<CoroutineScope, kotlin.coroutines.Continuation<out kotlin.Unit>, Any?> {

    @JvmField var label: Int = 0

    /**
     * The scope passed as value is not kept; only timer, releaser and switchId carry over.
     */
    override fun create(completion: kotlin.coroutines.Continuation<*>, value: Any?): kotlin.coroutines.Continuation<*> {
        return TimedDispatchLambda(timer, releaser, completion, switchId)
    }

    override fun invoke(p1: CoroutineScope, p2: kotlin.coroutines.Continuation<out kotlin.Unit>): Any? {
        return (create(p2, p1) as TimedDispatchLambda).invokeSuspend(kotlin.Unit)
    }

    override fun invokeSuspend(result: Any): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

        when (switchId) {
            // Runs IdLambda(14) with the timer's id against the category database, then reloads
            // subjects.
            0 -> {
                when (label) {
                    0 -> {
                        kotlin.ResultKt.throwOnFailure(result)
                        DatabaseLocator.holder
                        val id = timer.id

                        label = 1
                        // label is set before the call so that a resumption goes to the label 1
                        // case.
                        val res = dbb.F(this, DatabaseLocator.categoryDao().database, false, true, IdLambda(14, id))
                        if (res === suspended) return suspended
                    }
                    1 -> {
                        kotlin.ResultKt.throwOnFailure(result)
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
                        kotlin.ResultKt.throwOnFailure(result)
                        // An id of 0 takes CategoryWriteLambda mode 1, any other id mode 0. Labels
                        // 1 and 2 record the branch, but both resume the same way.
                        if (timer.id == 0L) {
                            DatabaseLocator.holder
                            label = 1
                            val dao = DatabaseLocator.categoryDao()

                            val txn = CategoryWriteLambda(dao, timer, 1)

                            val res = dbb.F(this, dao.database, false, true, txn)
                            if (res === suspended) return suspended
                        } else {
                            DatabaseLocator.holder
                            label = 2
                            val dao = DatabaseLocator.categoryDao()

                            val txn = CategoryWriteLambda(dao, timer, 0)

                            val res = dbb.F(this, dao.database, false, true, txn)
                            if (res === suspended) return suspended
                        }
                    }
                    1, 2 -> {
                        kotlin.ResultKt.throwOnFailure(result)
                    }
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // Subjects reload only after the write finishes, whether or not it suspended.
                releaser.loadSubjects()
                return kotlin.Unit
            }
        }
    }
}
