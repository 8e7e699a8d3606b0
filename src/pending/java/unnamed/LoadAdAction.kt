/*
 * Runs one ad load for a slot and turns the loader's outcome into a slot state, discarding work
 * for requests that are no longer current. run first checks requestId against config.clock and
 * calls activityCheck, and answers INACTIVE if either check fails. Otherwise it finds an Activity,
 * derives the ad type, display name and cache key from the slot, and calls AdLoader.load. The
 * loader's wrapper result is mapped to a state, and AdSlotStateResult values go into
 * config.stateCache only while requestId is still the clock's current id.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.dalsaren.worldroid.WidgetApplication
import kotlinx.coroutines.CoroutineScope
import java.util.Objects
import java.util.concurrent.CancellationException

class LoadAdAction(
    private val adUnitId: String,
    private val requestId: Int,
    private val config: AdConfig2,
    private val slot: AdSlot,
    private val context: Context,
    private val scope: CoroutineScope,
    private val placement: String,
    private val maxAttempts: Int,
    private val activityCheck: SwitchedCallback
) {
    /**
     * CancellationException is rethrown so coroutine cancellation still reaches the caller, and
     * any other Exception thrown inside ends as ErrorState(AdErrorType.OTHER).
     */
    suspend fun run(): Any = try {
        if (requestId != config.clock.currentRequestId() || !activityCheck.invoke()) {
            val inactive = AdSlotStateResult(AdSlotState.INACTIVE)
            // Only cache the result while this request is still the current one
            if (requestId == config.clock.currentRequestId()) config.stateCache.put(slot, inactive)
            inactive
        } else {
            // Walk the ContextWrapper chain for an Activity, falling back to the one the application holds
            val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
                .filterIsInstance<Activity>()
                .firstOrNull()
                ?: WidgetApplication.instanceRef?.get() as Activity?
                ?: return AdSlotStateResult(AdSlotState.INACTIVE)
            // From here on an Activity exists; when none is found, run returns INACTIVE without
            // writing to the cache.
            val format = slot.format
            val data = slot.requestInfo
            val type = if (format == AdFormat.NATIVE) NativeAdType.NATIVE else NativeAdType.BANNER
            
            val size = if (format == AdFormat.NATIVE) nativeDisplayName(data) else bannerDisplayName(data)
            
            // With prefix "home" and a NATIVE slot the key is "home_native"; with no prefix the
            // key comes from getAdCacheKey.
            val key = if (config.prefix != null) "${config.prefix}_${type.name.lowercase()}" 
                      else getAdCacheKey(data, format)
            
            val result = AdLoader.load(AdRequestParams(
                adSize = AdSizeFactory.forRequest(data, type),
                unitId = adUnitId,
                context = context,
                activity = activity,
                displayName = size,
                entryPoint = key,
                layoutId = placement,
                maxAttempts = maxAttempts,
                enableCache = config.testMode,
                onAdClicked = AdClickListener(requestId, config, activityCheck),
                callback = AdLoadCallback(requestId, config)
            ))
            
            val res = when (result) {
                is AdLoadSuccessWrapper -> LoadedNativeState(result.ad as NativeAdHolder)
                is AdLoadFailureWrapper -> ErrorState(result.error.type)
                is AdLoadedStateWrapper -> AdSlotStateResult(result.state)
                AdNoResult -> NoAdState
                else -> throw IllegalStateExceptionWrapper(0)
            }
            
            // The id is checked again after the load because the clock may have moved on while the
            // load ran, and only AdSlotStateResult instances are cached.
            if (requestId == config.clock.currentRequestId() && res is AdSlotStateResult) config.stateCache.put(slot, res)
            res
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Objects.toString(slot)
        e.toString()
        ErrorState(AdErrorType.OTHER)
    }
}
