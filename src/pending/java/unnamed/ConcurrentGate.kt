/*
 * Runs suspend blocks under a LockGate and exposes a Counter and a Limiter as public fields.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class ConcurrentGate(s: String) {

    public val lock = LockGate()

    public val activeCount = Counter(3)

    public val limiter = Limiter(
        2,
        LimiterConfig(2, null, 12),
    )

    val activeCount2: Int? get() = (activeCount.count as AtomicInteger).get()

    suspend fun <T> withLock(block: suspend () -> T): T {
        lock.lock()
        // The finally releases the lock even when block throws or is cancelled.
        try {
            return block()
        } finally {
            lock.unlock(null)
        }
    }

    /**
     * Tries the lock without waiting, passes the outcome to function, and unlocks only if the lock
     * was taken.
     */
    suspend fun <T> withLockIfAvailable(function: suspend (Boolean) -> T): T {
        val g = lock.tryLock()
        return try {
            function(g)
        } finally {
            if (g) {
                lock.unlock(null)
            }
        }
    }
}
