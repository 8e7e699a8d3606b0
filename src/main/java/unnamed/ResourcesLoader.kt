/*
 * Turns the owner's resource list into button statuses and stores them in the owner's theme state
 * and charging setting. It runs as a two-step resumable block. At label 0 it reads the resources.
 * Only if some resource is ad-locked does it ask AdStyleManager whether a reward ad can be shown,
 * and that call may suspend. Label 1 resumes with the answer. Both paths then map the resources
 * and choose the status at the saved style index.
 */
package unnamed

import com.dalsaren.worldroid.ui.charging.ChargingSaveSetting
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType
import kotlin.coroutines.Continuation

/**
 * 资源加载器
 */
class ResourcesLoader(
        val owner: ChargingSettingsViewModel,
        completion: Continuation<Any?>?
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0
    /**
     * Keeps the list read at label 0 across the suspension, so label 1 maps exactly the same
     * resources.
     */
    var savedResources: List<GeniusResp.GeniusRespItem.BasicModule.Resource>? = null

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return ResourcesLoader(owner, completion)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val state = owner.settingsState
        val resources: List<GeniusResp.GeniusRespItem.BasicModule.Resource>
        val canAwardAd: Boolean
        when (label) {
            0 -> {
                ResultUtils.throwIfFailure(o)
                resources = owner.resourcesState.value as List<GeniusResp.GeniusRespItem.BasicModule.Resource>
                // 仅当存在广告解锁的资源时才查询激励广告
                if (resources.none { it.lockType == ResourceLockType.AD }) {
                    canAwardAd = false
                } else {
                    savedResources = resources
                    label = 1
                    // The label is set to 1 before the call, so a later resume lands in the branch
                    // that reads the Boolean from o.
                    val adResult = AdStyleManager.canShowRewardAds(this)
                    if (adResult === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return adResult
                    }
                    canAwardAd = adResult as Boolean
                }
            }
            1 -> {
                resources = savedResources as List<GeniusResp.GeniusRespItem.BasicModule.Resource>
                ResultUtils.throwIfFailure(o)
                canAwardAd = o as Boolean
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Each resource is mapped with the cache entry at the same position, the current init
        // status and one shared ad flag, so the cache is read in list order.
        val result = resources.mapIndexed { index, resource ->
            ResourceMapper.map(
                    resource, // 资源
                    owner.initStatusState.value,
                    owner.resourceCache[index],
                    canAwardAd
            )
        }
        owner.themeState.value = result
        val styleIndex = (state.value as ChargingSaveSetting).styleIndex
        // With three results and styleIndex 2 the button gets result[2]. A styleIndex of 3 or -1
        // falls back to FREE.
        if (styleIndex in result.indices) {
            state.value = (state.value as ChargingSaveSetting).copy(
                    buttonStatus = result[styleIndex]
            )
        } else {
            state.value = (state.value as ChargingSaveSetting).copy(
                    buttonStatus = ChargingButtonStatus.FREE
            )
        }
        return Unit
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        // Builds a fresh instance for the given continuation and starts it at label 0, so this
        // instance's label is never advanced by invoke.
        return (create(o1 as Continuation<Any?>?, o) as ResourcesLoader).invokeSuspend(Unit)
    }

}
