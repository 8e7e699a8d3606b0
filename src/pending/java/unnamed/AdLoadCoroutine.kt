/*
 * Loads an ad for a placement while watching the activity's lifecycle, and shows it only when it
 * is still wanted and the activity is resumed. An observer is added first and removed on every
 * exit path. The loaded ad is destroyed in finally unless it was handed to the show flow.
 * Cancellation is rethrown and other failures are dropped.
 */
package unnamed

import java.util.concurrent.CancellationException

class AdLoadCoroutine(
    private val `activity$inlined`: ActivityHolder,
    private val premium: Boolean,
    private val placement: String,
    private val scene: String,
    private val `$timeoutMillis`: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val `$this$lifecycle$iv`: Lifecycle = `activity$inlined`.lifecycle
        val `observer$iv` = LifecycleWatcher(0, `$this$lifecycle$iv`, IndexedCallback(8))
        `$this$lifecycle$iv`.addObserver(`observer$iv`)
        val removeObserver = IndexedAction(6, `$this$lifecycle$iv`, `observer$iv`)
        var loadedAd: LoadedAd? = null
        try {
            // The premium flag picks both the ad kind and the unit id.
            val adKind = if (premium) AdKind.PREMIUM else AdKind.STANDARD
            val mUnitId: String = if (premium) {
                "YOUR_AD_UNIT_ID_PREMIUM"
            } else {
                "YOUR_AD_UNIT_ID_STANDARD"
            }
            val requestInfo = AdRequestParams(
                adKind,
                `activity$inlined`,
                `activity$inlined`,
                mUnitId,
                placement,
                null,
                0,
                false,
                ColorEqualityCheck(`$timeoutMillis`, premium, `activity$inlined`),
                null,
                scene,
                1504
            )
            val result: AdLoadResult = AdLoader.load(requestInfo)
            if (result is AdLoadSuccessWrapper) {
                loadedAd = result.ad
                // The ad is shown only when $timeoutMillis equals AdLoaderState.activeToken and
                // canShow agrees; otherwise it is destroyed in finally.
                if (`$timeoutMillis` == AdLoaderState.activeToken &&
                    AdLoaderState.canShow(premium, `activity$inlined`)
                ) {
                    // RESUMED is the last lifecycle state, so the compareTo check passes only
                    // while the activity is resumed.
                    if (AdPresenterState.isReady() &&
                        `activity$inlined`.lifecycleRegistry.state.compareTo(Lifecycle.State.RESUMED) >= 0
                    ) {
                        val ad = result.ad as AdPresenter
                        removeObserver.invoke()
                        // 广告交给展示流程，不再在 finally 中销毁
                        loadedAd = null
                        AdHandler.isShowing = true
                        ad.show(
                            `activity$inlined`,
                            placement,
                            null,
                            ShowCallbacks(
                                ShowEventHandler(`activity$inlined`, 0),
                                ShowEventHandler(`activity$inlined`, 1),
                                ShowEventHandler(`activity$inlined`, 2),
                                null,
                                38
                            )
                        )
                    }
                }
            }
        } catch (e: CancellationException) {
            // Rethrowing keeps the coroutine cancelled, and the finally block still runs.
            throw e
        } catch (e: Exception) {
            // 加载或展示失败时忽略
        } finally {
            // Runs on every exit. It destroys an ad that was loaded but not shown and detaches the
            // observer.
            loadedAd?.destroy()
            removeObserver.invoke()
        }
    }
}
