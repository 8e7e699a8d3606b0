/*
 * The base of the first commit's decompiled Kotlin coroutines in the form they extend it (ResourcesLoader;
 * also ResourceFetchCoroutine.2, WidgetResultContinuation): create takes the completion first and the value
 * second, and invokeSuspend takes the raw result value (the resumed value, or a failed Result's marker that
 * ResultUtils.throwIfFailure rethrows), as compiled code has it. The stdlib's SuspendLambda can't be
 * extended in this form from Kotlin (its invokeSuspend takes a Result), so this stands in for it: each
 * resume runs invokeSuspend and hands its outcome to the completion unless it suspended again.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class SuspendBlock(val arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {
    abstract fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?>

    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext get() = completion!!.context

    override fun resumeWith(result: kotlin.Result<Any?>) {
        val raw = result.fold({ it }, { ResultUtils.failure(it) })
        val outcome = try {
            invokeSuspend(raw)
        } catch (e: Throwable) {
            completion!!.resumeWith(kotlin.Result.failure(e))
            return
        }
        if (outcome !== COROUTINE_SUSPENDED) completion!!.resumeWith(kotlin.Result.success(outcome))
    }
}
