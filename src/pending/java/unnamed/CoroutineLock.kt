/*
 * Runs suspending actions under one mutex, either waiting for it or trying it just once. getCount
 * reads the counter's count as an AtomicInteger.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class CoroutineLock(
    s: String
) {
    @JvmField
    val counter = ScopeCounter(3)

    @JvmField
    val guard: SuspendFlowBuilder = SuspendFlowBuilder(2, StartupLoader(2, null, 11))

    @JvmField
    val mutex = Mutex()

    fun getCount(): Int? {
        return (counter.count as AtomicInteger).get()
    }

    /**
     * Waits for the mutex, so actions passed here run one at a time; the finally releases it even
     * when the action throws.
     */
    suspend fun <T : Any> invoke(action: suspend () -> T): T {
        mutex.lock()
        try {
            return action()
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * The action runs whether or not the lock was taken, so it must check the flag before touching
     * guarded state.
     */
    suspend fun <T> tryWithLock(action: suspend (locked: Boolean) -> T): T {
        val locked = mutex.tryLock()
        try {
            return action(locked)
        } finally {
            // Only a lock taken here is released here
            if (locked) {
                mutex.unlock(null)
            }
        }
    }
}
