/*
 * Coroutine body that animates the pager owner to a page derived from amount, suspending at most
 * once. Label 0 starts animateToPage and hands back COROUTINE_SUSPENDED when it suspends. Label 1
 * only rethrows a failed result, and other labels are logged and give null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class IndexSuspendLambda(
    private val owner: ConfigHolder3,
    private val amount: Int,
    completion: Continuation<Any?>?,
    private val caseIndex: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        IndexSuspendLambda(owner, amount, completion as Continuation<Any?>, caseIndex) as Continuation<Unit>

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (label == 0) {
            result.getOrThrow()
            label = 1
            // caseIndex 1 targets the next page, e.g. amount 4 gives 5; every other caseIndex uses
            // amount as is.
            val position = if (caseIndex == 1) amount + 1 else amount
            if (PagerState.animateToPage(position, this, owner) == suspended) return suspended
        } else if (label == 1) {
            result.getOrThrow()
        } else {
            Logger2.log("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        return Unit
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as IndexSuspendLambda).invokeSuspend(Result.success(Unit))
}
