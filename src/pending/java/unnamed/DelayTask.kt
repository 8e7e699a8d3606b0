/*
 * Suspends before a retry for a time that grows with the attempt number, then always allows the
 * retry.
 */
package unnamed

import kotlin.math.min
import kotlinx.coroutines.delay

class DelayTask {
    private var delayFactor: Long = 0L

    /**
     * Only attempt is used; for example, attempt 2 waits min(60000, maxDelay) ms.
     */
    suspend operator fun invoke(consumer: Consumer2, e: Throwable, attempt: Long): Boolean {
        this.delayFactor = attempt
        return invoke()
    }

    suspend operator fun invoke(): Boolean {
        RetryPolicy.getInstance()
        // Waits 30 s per attempt, never longer than DelayLimits.maxDelay
        delay(min(delayFactor * 30000L, DelayLimits.maxDelay))
        return true
    }
}
