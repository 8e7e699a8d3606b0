/*
 * Tracks one ad load through two constructors. The first makes a holder whose state is a Boolean
 * MutableState that updateWith sets. The second makes a load callback whose state is an AdTracker.
 * onSuccess and onFailure measure latency from startTime, then, under the tracker lock, log, store
 * a TrackedEntry per AdUnit and report. Failures are first mapped to a status and an optional
 * error code.
 */
package unnamed

import android.os.SystemClock
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

class AdLoadListener : AdCallback {

    var startTime: Long = 0L
    var request: Any? = null
    var adUnitId: Any? = null
    var adName: Any? = null
    var adSize: Any? = null
    var extras: Any? = null
    /**
     * Holds either a MutableState<Boolean> or an AdTracker, depending on the constructor.
     * updateWith casts it to the first and the callbacks to the second, so a mismatch throws
     * ClassCastException.
     */
    val state: Any

    constructor(
        iabTcfGpp: LayoutDirection,
        consent: Density,
        adRequestType: IconSpec,
        adUnitId: TextStyle3,
        updatedListener: Any?,
    ) {

        this.request = iabTcfGpp
        this.adUnitId = consent
        this.adName = adRequestType
        this.adSize = adUnitId
        this.extras = updatedListener
        this.state = WidgetUtils7.createMutableState(true)

        this.startTime = StartTimeCalculator.compute(adUnitId, consent, adRequestType)
    }

    constructor(
        adTracker: AdTracker,
        elapsedRealtime: Long,
        request: AdRequestType,
        adUnitId: AdUnit,
        adName: String,
        adSize: AdRequestFactory,
        response: AdResponse,
    ) {
        // The callbacks subtract this from SystemClock.elapsedRealtime(), so it must come from
        // that clock. For example, 1000 at start and 1350 at completion give 350 ms.
        this.startTime = elapsedRealtime
        this.request = request
        this.adUnitId = adUnitId
        this.adName = adName
        this.adSize = adSize
        this.extras = response
        this.state = adTracker
    }

    fun updateWith(
        iabTcfGpp: LayoutDirection = request as LayoutDirection,
        consent: Density = adUnitId as Density,
        adRequestType: TextStyle3 = adSize as TextStyle3,
    ) {
        val adFormatArray = adName as IconSpec
        val updatedListener = extras

        val state = state as MutableState<Boolean>

        // When the arguments match the stored fields, the state is set only if extras changed.
        // Otherwise every field is replaced and the state is set true.
        if (iabTcfGpp === request &&
            consent == adUnitId &&
            adFormatArray == adName &&
            adRequestType == adSize
        ) {
            if (updatedListener != extras) {
                extras = updatedListener
                state.value = true
            }
            return
        }

        request = iabTcfGpp
        adUnitId = consent
        adName = adFormatArray
        adSize = adRequestType
        state.value = true
    }

    override fun onSuccess(adType: Any?) {
        val state = state as AdTracker
        val queries = SystemClock.elapsedRealtime() - startTime
        synchronized(state) {
            if (state.enabled) {
                state.logger.logLoadResult(request as AdRequestType, adUnitId as AdUnit, 0, null, queries)
            }
            // Logging above happens even while paused. A paused tracker stores no entry and sends
            // no report.
            if (state.paused) return
            val adUnit = adUnitId as AdUnit
            var summary: TrackedEntry?
            synchronized(state) {
                summary = state.entries[adUnit]
            }
            // An existing entry with status 8 keeps its data and only gets the new latency. Any
            // other entry, or none, is replaced by a fresh entry with status 0.
            if (summary?.status == 8) {
                (state.entries[adUnit] as TrackedEntry).latency = queries
            } else {
                state.entries[adUnit] =
                    TrackedEntry(adName as String, adUnit.label, 0, queries, null)
            }
            state.reporter.reportResult(adUnit, queries, null, true)
        }
    }

    override fun onFailure(adError: Throwable) {
        val state = state as AdTracker
        val queries = SystemClock.elapsedRealtime() - startTime
        // Status codes are timeout 2, ExceptionWrapper 3, cancellation 4 and WrappedException2 5.
        // ErrorCodeException2 gives 1 when its mapped code is 3 and 6 otherwise, and anything else
        // gives 6. Success logs 0.
        var error = when (adError) {
            is TimeoutException -> {
                Pair(2,null)
            }

            is ExceptionWrapper -> {
                Pair(3,null)
            }

            is CancellationException -> {
                Pair(4,null)
            }

            is WrappedException2 -> {
                Pair(5,null)
            }

            is ErrorCodeException2 -> {
                val status = if (ErrorMapper.toErrorInfo(adError).code == 3) 1 else 6
                val ads = adError as? AdException
                val code = (
                        if (RemoteConfigHolder.instance.flags.get(RemoteConfigKeys.reportErrorCode) as Boolean) {
                            ads?.errorInfo?.code
                        } else null)
               Pair(
                    status,code
                )
            }

            else -> Pair(6,null)
        }

        synchronized(state) {
            if (state.enabled) {
                state.logger.logLoadResult(
                    request as AdRequestType,
                    adUnitId as AdUnit,
                    error.first,
                    adError as? AdException,
                    queries
                )
            }

            // Metrics are recorded before the paused check, so they are kept even when the tracker
            // is paused.
            val config = RemoteConfigHolder.instance.flags.get(RemoteConfigKeys.recordMetrics) as Boolean
            if (config) {
                state.metrics.record(
                    (adSize as AdRequestFactory).create(
                        extras as AdResponse,
                        adUnitId as AdUnit,
                        (adUnitId as AdUnit).params
                    ),
                    (adUnitId as AdUnit).tag
                )
            }

            if (state.paused) return
            val adUnit = adUnitId as AdUnit
            state.entries[adUnit] =
                TrackedEntry(adName as String, adUnit.label, error.first, queries, error.second)

            var successfulViewableAd = ErrorMapper.toErrorInfo(adError)
            if (successfulViewableAd.code == 3 || successfulViewableAd.code == 0) {
                val cause = successfulViewableAd.cause
                // errors caused outside the ads SDK domain are wrapped with code 13
                if (cause != null && cause.domain != "com.google.android.gms.ads") {
                    successfulViewableAd = ErrorMapper.toErrorInfo(
                        AdException(
                            13,
                            cause
                        )
                    )
                }
            }
            // The last argument tells the reporter the outcome: true on success, false on failure.
            state.reporter.reportResult(adUnit, queries, successfulViewableAd, false)
        }
    }
}
