/*
 * Recomputes the lock status of the wallpaper at the view model's current counter position and
 * writes it into pendingState. The detail list and the per-index cache decide the path. Only an
 * AD-locked item whose cached state is not SUCCESS needs the suspending reward-ad check, and the
 * fields hold the values that must survive that suspension. After resuming, or at once on the
 * other paths, one shared tail folds the outcome into the resourceStatus of pendingState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType
import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import unnamed.ResourceItemState

class LockStateSuspendLambda(
    private val viewModel: WallpaperViewModel2,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * These fields are saved before suspending in canShowRewardAds and restored on resume with
     * label 1. Label 0 means the first run, and any label other than 0 or 1 is logged and
     * rejected.
     */
    private var owner: WallpaperViewModel2? = null
    private var lastResult: ResourceItemState? = null
    private var lockType: ResourceLockType? = null
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        LockStateSuspendLambda(viewModel, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var o: Any? = null
        var z = true
        val skipCheck: Boolean
        val type: ResourceLockType?
        val pa: ResourceItemState?
        val w: WallpaperViewModel2
        if (label != 0) {
            if (label != 1) {
                Logger2.log("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            type = lockType
            pa = lastResult
            w = owner!!
            o = result.getOrThrow()
            skipCheck = false
        } else {
            result.getOrThrow()
            w = viewModel
            val list = w.wallpapers.value as List<WallPaperResp.Content.Detail>
            // An index past the end of the list ends the run with no state change, e.g. counter 3
            // on a 3-item list.
            val detail = list.getOrNull(w.counter) ?: return Unit
            val cache = w.cache
            val f = w.counter
            pa = cache[f]
            type = detail.lockType
            // Non-AD items, and items already cached as SUCCESS, skip the ad check and resolve
            // with z false.
            if (type != ResourceLockType.AD || pa == ResourceItemState.SUCCESS) {
                skipCheck = true
                z = false
            } else {
                owner = w
                lastResult = pa
                lockType = type
                label = 1
                val o1 = AdStyleManager.canShowRewardAds(this)
                if (o1 == suspended) return suspended
                skipCheck = false
                o = o1
            }
        }
        // z ends true only when the ad check ran and returned true.
        if (!skipCheck && !(o as Boolean)) {
            z = false
        }
        val g = w.pendingState
        // only the lock state changes, the other fields keep their current values
        g.value = g.value.copy(
            resourceStatus = ResourceMapper.resolveStatus(
                w.loadState, type, pa, z, ResourceStatus.RESOURCE_FREE
            )
        )
        return Unit
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as LockStateSuspendLambda).invokeSuspend(Result.success(Unit))
}
