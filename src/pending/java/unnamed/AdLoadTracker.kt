/*
 * Times one ad load and records its outcome on a shared monitor. Each constructor gives the object
 * one role: the first puts a dirty flag in tracker for updateParams, and the second puts an
 * AdLoadMonitor there for the callbacks. Both callbacks measure elapsed time from startTime and
 * log under the monitor's lock. Unless the monitor is finished, they also store a LoadResult for
 * the ad unit and notify its listener.
 */
package unnamed

import android.os.SystemClock
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

public class AdLoadTracker : LoadCallback {

    /**
     * Milliseconds on the elapsedRealtime clock; the callbacks subtract it from the current
     * reading, so a start of 1000 and a reading of 1350 give 350.
     */
    public var startTime: Long

    /**
     * Typed Any? because the two constructors store different types here; each method casts the
     * values back to what its role expects.
     */
    public var adRequest: Any?

    public var adUnit: Any?

    public var adapterName: Any?

    public var responseInfo: Any?

    public var adRequestInfo: Any?

    public val tracker: Any

    public constructor(
        adRequest: LoadRequest,
        adUnit: LoadUnit,
        adapterName: LoadLabel,
        responseInfo: LoadInfo,
        adRequestInfo: Any?
    ) {
        this.adRequest = adRequest
        this.adUnit = adUnit
        this.adapterName = adapterName
        this.responseInfo = responseInfo
        this.adRequestInfo = adRequestInfo
        // The flag starts true, so a newly built tracker counts as dirty.
        tracker = mutableValueOf(true)
        this.startTime = computeStartTime(responseInfo, adUnit, adapterName)
    }

    public constructor(
        monitor: AdLoadMonitor,
        startTime: Long,
        adRequest: LoadRequestInfo,
        adUnit: AdUnitConfig,
        adapterName: String,
        responseInfo: EventFactory,
        adRequestInfo: RequestContext
    ) {
        this.startTime = startTime
        this.adRequest = adRequest
        this.adUnit = adUnit
        this.adapterName = adapterName
        this.responseInfo = responseInfo
        this.adRequestInfo = adRequestInfo
        Objects.requireNonNull(monitor)
        this.tracker = monitor
    }

    public fun updateParams(
        adRequest: LoadRequest = this.adRequest as LoadRequest,
        adUnit: LoadUnit = this.adUnit as LoadUnit,
        responseInfo: LoadInfo = this.responseInfo as LoadInfo
    ) {
        val adapterName = this.adapterName as LoadLabel
        val adRequestInfo = this.adRequestInfo
        @Suppress("UNCHECKED_CAST")
        val dirty = tracker as MutableState<Boolean>

        // The request is compared by identity and the other arguments by equals; when all match,
        // the method returns without replacing the stored fields.
        if (adRequest === this.adRequest && adUnit == this.adUnit && adapterName == this.adapterName && responseInfo == this.responseInfo) {
            if (adRequestInfo != this.adRequestInfo) {
                this.adRequestInfo = adRequestInfo
                dirty.value = true
            }
            return
        }
        this.adRequest = adRequest
        this.adUnit = adUnit
        this.adapterName = adapterName
        this.responseInfo = responseInfo
        dirty.value = true
    }

    override fun onSuccess(loadedAd: Any?) {
        val monitor = tracker as AdLoadMonitor
        val elapsed = SystemClock.elapsedRealtime() - startTime
        // Logging and result writes happen under the monitor's lock; the inner synchronized block
        // simply re-enters the same lock.
        synchronized(monitor) {
            if (monitor.loggingEnabled) {
                monitor.logger.recordLoad(
                    adRequest as LoadRequestInfo,
                    adUnit as AdUnitConfig,
                    0,
                    null,
                    elapsed
                )
            }
            if (!monitor.finished) {
                val unit = adUnit as AdUnitConfig
                val pending: Boolean
                synchronized(monitor) {
                    val result = monitor.results[unit]
                    // A result already stored with status 8 keeps its fields and only gets the
                    // measured latency; a missing entry or any other status is replaced by a fresh
                    // success entry with status 0.
                    pending = result != null && result.status == 8
                }
                if (pending) {
                    monitor.results[unit]!!.latency = elapsed
                } else {
                    monitor.results[unit] = LoadResult(adapterName as String, unit.source, 0, elapsed, null)
                }
                monitor.listener.onLoadFinished(unit, elapsed, null, true)
            }
        }
    }

    override fun onFailure(throwable: Throwable) {
        val monitor = tracker as AdLoadMonitor
        val elapsed = SystemClock.elapsedRealtime() - this.startTime

        var errorCode: Int? = null
        // Branches are tested from top to bottom; a throwable that matches none of them becomes
        // status 6.
        val status: Int = when (throwable) {
            is TimeoutException -> 2
            is RequestException -> 3
            is CancellationException -> 4
            is AdapterException -> 5
            is LoadFailedException -> {
                // Error info code 3 gives status 1, and any other code gives 6.
                val code = if (toErrorInfo(throwable).code == 3) 1 else 6
                // The raw code is kept only when the includeErrorCode flag is on and the throwable
                // is an AdLoadException; otherwise it stays null.
                if (AdConfig.instance.flags.get(AdFlags.includeErrorCode) as Boolean && throwable is AdLoadException) {
                    errorCode = throwable.error?.code
                }
                code
            }
            else -> 6
        }

        synchronized(monitor) {
            if (monitor.loggingEnabled) {
                monitor.logger.recordLoad(
                    adRequest as LoadRequestInfo,
                    adUnit as AdUnitConfig,
                    status,
                    throwable as? AdLoadException,
                    elapsed
                )
            }

            // Reporting depends only on the flag, so it runs even after the monitor has finished.
            if (AdConfig.instance.flags.get(AdFlags.reportFailures) as Boolean) {
                val unit = adUnit as AdUnitConfig
                monitor.reporter.report(
                    (responseInfo as EventFactory).create(adRequestInfo as RequestContext, unit, false, "", "", unit.responseId, null, null),
                    unit.reportKey
                )
            }

            if (!monitor.finished) {
                val unit = adUnit as AdUnitConfig
                // Unlike onSuccess, a failure always replaces the unit's stored result.
                monitor.results[unit] = LoadResult(adapterName as String, unit.source, status, elapsed, errorCode)
                var error = toErrorInfo(throwable)
                // Only errors with code 3 or 0 are checked; for example, a code 3 error caused by
                // another domain reaches the listener as a new error with code 13 that carries the
                // same cause.
                if (error.code == 3 || error.code == 0) {
                    val cause = error.cause
                    // Causes from outside the ads SDK are wrapped into an internal error
                    if (cause != null && cause.domain != "com.google.android.gms.ads") {
                        error = toErrorInfo(AdLoadException(13, error.cause))
                    }
                }
                monitor.listener.onLoadFinished(unit, elapsed, error, false)
            }
        }
    }
}
