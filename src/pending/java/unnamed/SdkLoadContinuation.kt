/*
 * Loads one ad for a request by walking the distributed candidate list in order until an SDK
 * succeeds or a hard block ends the run. invoke fetches the candidates, falling back to a single
 * local AdMob entry when fetching throws. It skips candidates whose SDK is cooling down or fails
 * to initialize, and hands each remaining attempt to loadSdk, which applies the cooldown, timeout
 * and cleanup rules. AdLoadGate is checked before every step, so a request that becomes blocked
 * partway through returns at once. A loaded ad is stored in networkGuard and cleared again if the
 * request is blocked after loading.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlin.random.Random
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * 依次尝试分发下来的候选 SDK 加载广告。
 * 每个候选的 SDK 初始化与加载各有 30 秒超时；原生广告遇到网络错误时随机等待 5~8 秒后重试一次。
 * 加载成功的广告写入 [networkGuard]。
 */
class SdkLoadContinuation(
    private val request: AdRequestParams,
    private val networkGuard: BooleanHolder,
    private val loaderContext: AdLoader2
) {

    suspend operator fun invoke(scope: CoroutineScope): AdLoadResult {
        AdLoadGate.blockedState(request)?.let { return AdLoadBlocked(it) }
        // Placements missing from AdSlotIndexes default to slot index 0.
        val slotIndex = AdSlotIndexes.values[request.placement.id] ?: 0
        var fallbackReason: String? = null
        val candidates: List<GroupedItem> = try {
            withContext(Dispatchers.Main.immediate) { AdCandidateSource.fetch(request) }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled caller is not turned into a fallback
            // load.
            throw e
        } catch (e: Exception) {
            // 分发失败时回退到本地 AdMob 配置
            fallbackReason = "distribution_error"
            // A single local ADMOB candidate that uses the request's own ad unit id;
            // fallbackReason is then carried into every AdModuleContext built below.
            listOf(
                GroupedItem(
                    null, "local_fallback", 0, AdModuleSdkType.ADMOB, request.placement.format.key,
                    request.adUnitId, null, null, null, emptyList()
                )
            )
        }
        if (candidates.isEmpty()) {
            // No candidates means nothing was attempted, and this is reported as skipped rather
            // than as a failure.
            return AdLoadSkipped
        }

        var lastState = AdSlotState.INITIALIZATION
        val strategy = LoadStrategy(3, false)
        // The retry flag lives on one strategy shared by the whole loop, so at most one network
        // retry happens per invoke, not one per candidate, and only for native ads.
        strategy.networkRetryAllowed = request.placement.format == AdFormat.NATIVE
        var lastFailure: AdLoadFailureWrapper? = null

        for ((index, candidate) in candidates.withIndex()) {
            val attempt = index + 1
            AdLoadGate.blockedState(request)?.let { return AdLoadBlocked(it) }
            val moduleId = candidate.moduleId
            val sdkType = candidate.sdkType
            val adUnitId = candidate.adUnitId
            // Incomplete candidates are skipped without touching lastState or lastFailure.
            if (sdkType == null || adUnitId == null) continue

            val requestLog = "scene=${request.sceneName} 候选=$attempt/${candidates.size} SDK=$sdkType moduleId=$moduleId"
            val pendingRequest = AdModuleContext(
                AdDistribution.channel, request.placement.id, slotIndex, moduleId, sdkType, adUnitId, fallbackReason
            )
            if (SdkCooldown.isCoolingDown(adUnitId, sdkType)) {
                lastState = AdSlotState.COOLDOWN
                continue
            }

            // A 30-second timeout yields null, and both null and false count as an initialization
            // failure.
            val initialized = withTimeoutOrNull(30.seconds) { SdkInitializer.initialize(sdkType) }
            AdLoadGate.blockedState(request)?.let { return AdLoadBlocked(it) }
            if (initialized != true) {
                lastState = AdSlotState.INITIALIZATION
                continue
            }

            val sdkHolder = if (sdkType == AdModuleSdkType.ADMOB) AdLoadGate.admobHolder else AdLoadGate.defaultHolder
            var result = loadSdk(request, adUnitId, sdkType, requestLog, loaderContext, sdkHolder, pendingRequest)
            if (result is AdLoadFailureWrapper) {
                val errorType = result.error.type
                // 网络错误只重试一次
                if (strategy.networkRetryAllowed && errorType == AdErrorType.NETWORK) {
                    strategy.networkRetryAllowed = false
                    Objects.toString(errorType)
                    // Random.nextLong excludes its upper bound, so the wait is 5000 to 8000 ms
                    // inclusive.
                    delay(Random.nextLong(5000L, 8001L).milliseconds)
                    result = loadSdk(request, adUnitId, sdkType, requestLog, loaderContext, sdkHolder, pendingRequest)
                }
            }

            when (result) {
                is AdLoadSuccess -> {
                    val ad = result.ad
                    networkGuard.value = ad
                    // 加载期间状态可能已变化，展示前再检查一次
                    val blockedState = if (request.isActive()) {
                        if (!AdSwitch.isDisabled()) {
                            if (!ConsentState.canRequestAds()) AdSlotState.CONSENT else null
                        } else {
                            AdSlotState.INACTIVE
                        }
                    } else {
                        AdSlotState.INACTIVE
                    }
                    if (blockedState != null) {
                        ad.destroy()
                        networkGuard.value = null
                        return AdLoadBlocked(blockedState)
                    }
                    return result
                }
                is AdLoadFailureWrapper -> lastFailure = result
                is AdLoadBlocked -> {
                    lastState = result.state
                    // COOLDOWN and INITIALIZATION only rule out this candidate; any other block
                    // state ends the whole run.
                    if (lastState != AdSlotState.COOLDOWN && lastState != AdSlotState.INITIALIZATION) {
                        return result
                    }
                }
                AdLoadSkipped -> Unit
            }
        }
        // A recorded failure wins over lastState. For example, if candidate 1 fails with a network
        // error and candidate 2 is cooling down, the failure is returned. If every candidate was
        // skipped for missing fields, the result is AdLoadBlocked(INITIALIZATION) from the initial
        // value.
        return lastFailure ?: AdLoadBlocked(lastState)
    }

    private companion object {

        /**
         * Runs one load attempt and ensures that any ad left in the holder is destroyed unless the
         * attempt succeeded.
         */
        suspend fun loadSdk(
            request: AdRequestParams,
            adUnitId: String,
            sdkType: AdModuleSdkType,
            requestLog: String,
            loaderContext: AdLoader2,
            sdkHolder: AdHolder,
            pendingRequest: AdModuleContext
        ): AdLoadResult {
            AdLoadGate.blockedState(request)?.let { return AdLoadBlocked(it) }
            // Checked again because a retry arrives here after a delay, and after the first
            // attempt's failure has already been recorded.
            if (SdkCooldown.isCoolingDown(adUnitId, sdkType)) {
                return AdLoadBlocked(AdSlotState.COOLDOWN)
            }
            val loaded = BooleanHolder(0)
            try {
                val result = withTimeoutOrNull(30.seconds) {
                    sdkHolder.load(loaderContext, requestLog, pendingRequest, request, loaded)
                } ?: AdLoadFailureWrapper(AdError(AdErrorType.OTHER, "SDK load timeout", "sdk_timeout"))
                // Every returned failure is recorded against this ad unit and SDK type, and these
                // records are what SdkCooldown.isCoolingDown consults.
                if (result is AdLoadFailureWrapper) {
                    SdkCooldown.recordFailure(adUnitId, result.error.type, sdkType)
                    result.error.code == "sdk_load"
                    Objects.toString(result.error.type)
                }
                // 未成功时释放已创建的广告
                if (result !is AdLoadSuccess) {
                    (loaded.value as LoadedAd?)?.destroy()
                    loaded.value = null
                }
                return result
            } catch (e: CancellationException) {
                (loaded.value as LoadedAd?)?.destroy()
                // Cancellation still destroys the partly loaded ad before propagating.
                throw e
            } catch (e: Exception) {
                e.toString()
                // Other exceptions become an OTHER failure with code sdk_load; they are not passed
                // to recordFailure.
                val failure = AdLoadFailureWrapper(AdError(AdErrorType.OTHER, "SDK load exception", "sdk_load"))
                (loaded.value as LoadedAd?)?.destroy()
                return failure
            } catch (e: Throwable) {
                (loaded.value as LoadedAd?)?.destroy()
                // Throwables that are not Exceptions also release the ad and then propagate
                // unchanged.
                throw e
            }
        }
    }
}
