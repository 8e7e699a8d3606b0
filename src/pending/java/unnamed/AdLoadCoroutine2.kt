/*
 * Loads and shows an ad or reacts to host lifecycle events, depending on which constructor built
 * the instance. The first constructor sets kind 0 and fills the ad-loading fields. The second sets
 * kind 1 and fills the event-handling fields. invoke routes to run or onHostEvent by kind. The ad
 * path always ends by reporting exactly one outcome callback through AdManager.complete, unless
 * the flag is already set. Its finally block then destroys any ad it still owns and fires the
 * stored callback.
 */
package unnamed

import android.content.Context
import java.util.concurrent.CancellationException

/**
 * Only the lateinit fields of the constructor that ran are assigned, so a path that reads the
 * other group throws UninitializedPropertyAccessException.
 */
class AdLoadCoroutine2 {
    // 0: loads and shows an ad, 1: reacts to host events
    private val kind: Int

    private lateinit var activity: ActivityHolder
    private lateinit var placement: String
    private lateinit var extra: String
    private lateinit var flag: BooleanHolder
    private lateinit var onUnavailable: Function0<Unit>
    private lateinit var onLoaded: Function0<Unit>
    private lateinit var onFailed: Function0<Unit>
    private lateinit var callbackRef: DecoderHolder
    private lateinit var hostActivity: ActivityHolder
    private lateinit var host: HostScope

    private lateinit var checker: AvailabilityChecker
    private lateinit var currentCount: CountHolder
    private lateinit var seenCount: SeenCountHolder
    private lateinit var enabledState: ObservableValue
    private lateinit var context: Context
    private lateinit var config: ConfigSource
    private lateinit var notifier: StateNotifier
    private lateinit var pendingEvent: PendingEvent
    private lateinit var scope: CoroutineScope

    constructor(
        activity: ActivityHolder,
        placement: String,
        extra: String,
        flag: BooleanHolder,
        onUnavailable: Function0<Unit>,
        onLoaded: Function0<Unit>,
        onFailed: Function0<Unit>,
        callbackRef: DecoderHolder,
        hostActivity: ActivityHolder,
        host: HostScope
    ) {
        kind = 0
        this.activity = activity
        this.placement = placement
        this.extra = extra
        this.flag = flag
        this.onUnavailable = onUnavailable
        this.onLoaded = onLoaded
        this.onFailed = onFailed
        this.callbackRef = callbackRef
        this.hostActivity = hostActivity
        this.host = host
    }

    constructor(
        checker: AvailabilityChecker,
        currentCount: CountHolder,
        seenCount: SeenCountHolder,
        enabledState: ObservableValue,
        context: Context,
        config: ConfigSource,
        notifier: StateNotifier,
        pendingEvent: PendingEvent,
        scope: CoroutineScope
    ) {
        kind = 1
        this.checker = checker
        this.currentCount = currentCount
        this.seenCount = seenCount
        this.enabledState = enabledState
        this.context = context
        this.config = config
        this.notifier = notifier
        this.pendingEvent = pendingEvent
        this.scope = scope
    }

    suspend operator fun invoke(arg: Any?) {
        when (kind) {
            // Any kind other than 0 casts arg to HostEvent, so a different argument type fails
            // with ClassCastException.
            0 -> run()
            else -> onHostEvent(arg as HostEvent)
        }
    }

    private suspend fun run() {
        // Holds an ad this call still owns, so the finally block can destroy it unless ownership
        // passed to AdManager.
        var currentAd: AdPresenter? = null
        try {
            val result = AdLoader.load(AdRequestParams(AdSize.STANDARD, activity, activity, "ca-app-pub-0000000000000000/0000000000", placement, null, 0, false, SwitchedCallback(28, flag, hostActivity, host), null, extra, 1504))
            currentAd = (result as? AdLoadSuccessWrapper)?.ad
            // A true flag skips all outcome reporting; only the cleanup in finally still runs.
            if (!flag.value) {
                // Even a successful load reports onUnavailable when the host cannot show it, and
                // the loaded ad is then destroyed in finally.
                if (!AdManager.isShowable(hostActivity, host)) {
                    AdManager.complete(flag, callbackRef, onUnavailable)
                } else if (result !is AdLoadSuccessWrapper) {
                    // A non-success result maps to onUnavailable only for an INACTIVE slot; every
                    // other non-success result reports onFailed.
                    if (result is AdLoadedStateWrapper && result.state == AdSlotState.INACTIVE) {
                        AdManager.complete(flag, callbackRef, onUnavailable)
                    } else {
                        AdManager.complete(flag, callbackRef, onFailed)
                    }
                } else {
                    // The previously retained ad is destroyed before replacement, so AdManager
                    // holds at most one ad.
                    AdManager.currentAd?.destroy()
                    AdManager.currentAd = result.ad as RetainedAd
                    // the ad is now owned by AdManager and must not be destroyed here
                    currentAd = null
                    AdManager.complete(flag, callbackRef, onLoaded)
                }
            }
        } catch (cancellation: CancellationException) {
            // Caught before the general Exception branch, which would otherwise match it;
            // rethrowing keeps coroutine cancellation propagating.
            AdManager.complete(flag, callbackRef, onUnavailable)
            throw cancellation
        } catch (exception: Exception) {
            // Other exceptions are swallowed after reporting failure, so invoke completes
            // normally.
            AdManager.complete(flag, callbackRef, onFailed)
        } finally {
            // Runs on every exit path, including cancellation; callbackRef.value is invoked only
            // when non-null.
            currentAd?.destroy()
            (callbackRef.value as Function0<*>?)?.invoke()
        }
    }

    private suspend fun onHostEvent(event: HostEvent) {
        // Ordinal 0 cancels the task scope, ordinal 4 does the availability work, and all other
        // events are ignored.
        val ordinal = event.ordinal
        if (ordinal == 0) {
            ScopeUtils.cancel(scope, null)
            return
        }
        if (ordinal != 4) {
            return
        }
        // When the count has not grown past the last seen value and the state is already enabled,
        // only the seen count is synced. For example, current 3, seen 3 and enabled true returns
        // here, while current 4 and seen 3 runs the check.
        if (currentCount.value <= seenCount.value && enabledState.value as Boolean) {
            seenCount.value = currentCount.value
            return
        }
        val available = checker.check(context, config.copy() as CheckConfig) as Boolean
        // Only a false-to-true transition dispatches the pending payload; this path never sets the
        // state back to false.
        if (!(enabledState.value as Boolean) && available) {
            enabledState.replace(null, true)
            notifier.dispatch(pendingEvent.payload)
        }
        // Recorded whatever the check returned, so the same count does not trigger another check.
        seenCount.value = currentCount.value
    }
}
