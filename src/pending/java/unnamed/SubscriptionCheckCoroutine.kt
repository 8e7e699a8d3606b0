/*
 * Combines billing connection state, user info and ad config into a SubscriptionCheckState;
 * subscriptionCheck suspends on TransformedFlow.firstSuspending over that flow.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Waits for the subscription state derived from the billing connection, the user info and the ad config.
 */
suspend fun subscriptionCheck(
    forceRefresh: Boolean,
): SubscriptionCheckState {
    return TransformedFlow(1, isVipFlow(forceRefresh)).firstSuspending()
}

private fun isVipFlow(
    forceRefresh: Boolean,
): Flow<SubscriptionCheckState> {
    return combine(
        BillingDataSource.connectionStateHolder,
        AttributionRepository.userInfoFlow,
        AdConfigCache.adConfig,
    ) { connectionState, userInfo, configInfo ->
        when {
            // Checks run in order: a debug build with forceRefresh gives REFRESH whatever the
            // other values are; otherwise CONNECTING gives LOADING, and any other connection state
            // falls through to subscribeStatus, where true gives HAS_BUY.
            BuildConfig.DEBUG && forceRefresh -> {
                SubscriptionCheckState.REFRESH
            }

            connectionState == BillingConnectState.CONNECTING -> {
                SubscriptionCheckState.LOADING
            }

            else -> {
                if (userInfo.subscribeStatus) {
                    SubscriptionCheckState.HAS_BUY
                } else {
                    SubscriptionCheckState.UNBUY
                }
            }
        }
    }
}
