/*
 * Coroutine body that runs with a Smoother receiver and hands a SubmitBlock tied to target and
 * that receiver to Reflection.withDelay, along with delay and source. It suspends at most once:
 * label 0 makes the call, label 1 only rethrows a failure, and other labels are logged and return
 * null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class SubmitSuspendLambda(
    private val delay: Float,
    private val source: ProviderFactory3,
    private val target: FloatHolder,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Smoother, Continuation<Unit>, Any?> {
    private var scope: Any? = null
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = SubmitSuspendLambda(delay, source, target, completion as Continuation<Any?>)
        // invoke passes the receiver through create, so it must be kept here for invokeSuspend to
        // cast back to Smoother.
        lambda.scope = value
        return lambda as Continuation<Unit>
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (label == 0) {
            result.getOrThrow()
            val smoother = scope as Smoother
            val block = SubmitBlock(17, target, smoother)
            label = 1
            if (Reflection.withDelay(delay, source, block, this, 4) == suspended) return suspended
        } else if (label == 1) {
            result.getOrThrow()
        } else {
            Logger2.log("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        return Unit
    }

    override fun invoke(p1: Smoother, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as SubmitSuspendLambda).invokeSuspend(Result.success(Unit))
}
