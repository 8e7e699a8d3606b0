/*
 * Runs as a suspendable body that, when started in a CoroutineScope, collects a state flow into a
 * ProductCollector bound to owner and mode. It works as a two-step state machine keyed on label.
 * Step 0 picks the flow, sets label to 1 and starts collecting, returning COROUTINE_SUSPENDED if
 * collection suspends. A later resume enters step 1, which only rethrows a failure. create builds
 * a fresh instance for each start, so each run has its own label.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class ProductQueryCoroutine(
    val owner: ResourceDownloader2,
    completion: Continuation<Any?>?,
    val mode: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    var label: Int = 0

    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit> {
        return ProductQueryCoroutine(owner, p2, mode)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        (create(p1, p2) as ProductQueryCoroutine).invokeSuspend(Result.success(Unit))
        return COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended: Any = COROUTINE_SUSPENDED
        val flow: StateFlow<*>
        when (label) {
            0 -> {
                result.throwOnFailure()
                // Mode 0 collects BillingManager.scope, and any nonzero mode collects
                // ProductStateHolder.state.
                flow = if (mode != 0) {
                    ProductStateHolder.state
                } else {
                    BillingManager.scope
                }
                val collector = ProductCollector(owner, mode)
                // label is set before collect, so a resume after suspension lands in step 1
                // instead of starting a second collection.
                label = 1
                if (flow.collect(collector, this) === coroutine_suspended) {
                    return coroutine_suspended
                }
            }
            1 -> result.throwOnFailure()
            else -> {
                CoroutineLog.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        CoroutineCleanupKt.cleanup()
        return null
    }
}
