/*
 * Scrolls the pager to the module whose id equals targetId, as a hand-built suspend state machine.
 * At label 0 the index is found, the listener receives it, and scrollToPage runs. If scrollToPage
 * suspends, the resumed run at label 1 only rethrows a failure. create and invoke build a new
 * instance per call, so label starts at 0 every time.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp

import kotlin.Unit
import kotlin.jvm.functions.Function2

/** Scrolls [pagerState] to the module whose id is [targetId], unless that page is already shown. */
class SelectModuleCoroutine(
    private val targetId: Int?,
    private val pagerState: PagerState,
    private val modulesFlow: MutableState<List<GeniusResp.GeniusRespItem.BasicModule>>,
    private val listener: ParcelableIntState,
    continuation: Continuation<Unit>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private var label = 0

    override fun invokeSuspend(obj: Any?): Any? {

        val coroutine_suspended: Any? = SuspendMarker.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                ResultKt.throwOnFailure(obj)
                val index = if (targetId != null) {
                    modulesFlow.value.indexOfFirst { it.id == targetId }
                } else null
                // A null targetId, an id not found (-1), or the page already shown skips both the
                // listener and the scroll. Example: ids [4, 7, 9], targetId 9 and currentPage 0
                // give index 2.
                index?.takeIf { it != -1 && it != pagerState.currentPage }?.let {
                    listener.updateValue(it)
                    this.label = 1
                    if (PagerState.scrollToPage(it, this, pagerState) === coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
            }

            1 -> ResultKt.throwOnFailure(obj)
            else -> {
                Logger2.reportIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
        SelectModuleCoroutine(targetId, pagerState, modulesFlow, listener, completion as Continuation<Unit>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as SelectModuleCoroutine).invokeSuspend(Unit)
}
