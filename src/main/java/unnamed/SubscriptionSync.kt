/*
 * Picks the style result that splash startup sends on the shared synchronization channel, using
 * the awaited subscription state and two stored config flags. Subscribed users always get
 * EmptyStyleResult. Others get their resolved style config, except redeem-flow users who have not
 * yet seen the redeem dialog. For those users a store update is queued and EmptyStyleResult is
 * sent instead.
 */
package unnamed

import com.dalsaren.worldroid.utils.af.AFUserInfo

internal suspend fun SplashConfigHelper.syncSubscription() {
    val isFirstOpen = checkFirstOpen()
    // Get entitlement state
    val entitlementState: SubscriptionResult = awaitSubscriptionState(isFirstOpen)
    // The jump rule runs only on first open, and only after the subscription state has been
    // awaited.
    if (isFirstOpen) handleJumpRule()

    if (entitlementState.isSubscribed) {
        synchronizationChannel.send(EmptyStyleResult)
    } else {
        val userInfo: AFUserInfo = entitlementState.userInfo
        val styleResult: StyleResult = resolveStyleConfig(userInfo)

        // The style is resolved before first-start reporting, so both paths below send a result
        // computed from the same user info.
        reportFirstStart(userInfo)

        // Check if user should show redeem dialog
        val appCtx = AppContextProvider.context()
        val configPrefs = appCtx.localConfigStore.data.anyElementSuspending()
        val showRedeemDialog = configPrefs?.get(HAS_SHOW_REDEEM_DIALOG_KEY) == true

        val isRedeemUser = SessionFlags.shared.redeemUserFlow.value == true
        if (isRedeemUser && !showRedeemDialog) {
            BitmapSlotBinder.updateStore(
                appCtx.localConfigStore,
                DelayAction(2, null, 22)
            )
            synchronizationChannel.send(EmptyStyleResult)
        } else {
            if (showRedeemDialog) {
                // The onelink skip flag is checked only when the dialog flag is set. Either way
                // the resolved style is still sent.
                val shouldSkip = configPrefs?.get(SKIP_STARTUP_SUBSCRIPTIONS_FOR_ONELINK_KEY) == true
                if (shouldSkip) {
                    BitmapSlotBinder.updateStore(
                        appCtx.localConfigStore,
                        DelayAction(2, null, 23)
                    )
                }
            }

            // Send the style result
            synchronizationChannel.send(styleResult)
        }
    }
}
