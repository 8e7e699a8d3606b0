/*
 * What the DIY charging page's style refresh (the first commit's ResourcesLoader, which
 * ChargingSettingsViewModel launches) names and nothing declares: the reward-ad check in its compiled
 * form, the subscription state under the name it reads, and the rule that gives each style its button
 * status.
 */
package unnamed

import com.dalsaren.worldroid.billing.BillingState
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The subscription state the DIY charging model follows (ChargingCoroutine 0 keeps it current). */
val ChargingSettingsViewModel.initStatusState get() = initStatus

/**
 * AdStyleManager.canShowRewardAds() as compiled code calls it, with its continuation: the answer
 * (a Boolean) or the suspension marker.
 */
@Suppress("UNCHECKED_CAST")
fun AdStyleManager.canShowRewardAds(continuation: Continuation<*>): Any? {
    val check: suspend () -> Boolean = { isRewardAdAllowed() }
    return check.startCoroutineUninterceptedOrReturn(continuation as Continuation<Boolean>)
}

/**
 * A charging style's button: free for a subscriber; a paid style needs the subscription; an ad-locked
 * style needs a reward ad while one may be shown and none has unlocked it yet (its state in the model's
 * cache is SUCCESS after the reward); otherwise free.
 */
@Suppress("UnusedReceiverParameter")
fun ResourceMapper.map(
    resource: GeniusResp.GeniusRespItem.BasicModule.Resource, initState: Any?, item: Any?, adUnlockable: Boolean,
): ChargingButtonStatus = when {
    initState == BillingState.InSubscribe -> ChargingButtonStatus.FREE
    resource.lockType == ResourceLockType.PAY -> ChargingButtonStatus.RESOURCE_PAY
    resource.lockType == ResourceLockType.AD && adUnlockable && item != ResourceItemState.SUCCESS -> ChargingButtonStatus.RESOURCE_AD
    else -> ChargingButtonStatus.FREE
}
