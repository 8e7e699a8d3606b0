/*
 * Drives a PagerState toward page amount in a way picked by caseIndex, as a coroutine body that
 * suspends at most once. Label 0 starts the chosen pager call and returns COROUTINE_SUSPENDED if
 * it suspends. Label 1 is the resumption, where only case 3 still has work left, and any other
 * label is logged and yields null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class ActionSuspendLambda(
    private val controller: PagerState,
    private val amount: Int,
    completion: Continuation<Any?>?,
    private val caseIndex: Int
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Unit>, Any?> {
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ActionSuspendLambda(controller, amount, completion as Continuation<Any?>, caseIndex) as Continuation<Unit>

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (label == 0) {
            result.getOrThrow()
            when (caseIndex) {
                // Case 3 waits for layout first so pageOffset(amount) is computed against a
                // laid-out pager. The offset update runs here if awaitLayout returned at once,
                // otherwise on resume.
                3 -> {
                    label = 1
                    if (controller.awaitLayout(this) == suspended) return suspended
                    controller.updateOffset(0.0f, controller.pageOffset(amount), true)
                }
                // Case 4 does nothing when the pager is already on the target page, finishing with
                // label still 0.
                4 -> if (controller.currentPage != amount) {
                        label = 1
                        if (PagerState.scrollToPage(amount, this, controller) == suspended) return suspended
                    }
                else -> {
                    label = 1
                    // cases 0, 2, 5 and 7 animate, the remaining ones jump
                    val r = if (caseIndex == 0 || caseIndex == 2 || caseIndex == 5 || caseIndex == 7) {
                            PagerState.animateToPage(amount, this, controller)
                        } else {
                            PagerState.scrollToPage(amount, this, controller)
                        }
                    if (r == suspended) return suspended
                }
            }
        } else if (label == 1) {
            result.getOrThrow()
            // Repeats the case 3 offset update that the suspension skipped; the other cases
            // already finished their single call.
            if (caseIndex == 3) {
                controller.updateOffset(0.0f, controller.pageOffset(amount), true)
            }
        } else {
            Logger2.log("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        return Unit
    }

    override fun invoke(p1: Any?, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as ActionSuspendLambda).invokeSuspend(Result.success(Unit))
}
