/*
 * Holds each emit until the shared lock is open: a caller finding it closed queues its
 * continuation among the awaiters, dropped on cancellation, and once resumed passes the value
 * upstream.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class MutexValueCollector(
    private val upstream: ValueCollector,
) : ValueCollector {

    private val mutex = MutexLock(8)

    override suspend fun emit(value: (Any?) -> Any?): Any? {
        val isOpen = synchronized(mutex.lock) { mutex.isOpen }
        if (!isOpen) {
            // 取消的时候，需要从请求列表中删除当前挂起对应的 Continuation ，所以这里需要使用 suspendCancellableCoroutine
            suspendCancellableCoroutine<Unit> { c ->
                synchronized(mutex.lock) {
                    // Rechecked under the lock, since it may have opened after the unlocked check.
                    if (mutex.isOpen) c.resume(Unit) else mutex.awaiters.add(c)
                }
                c.invokeOnCancellation {
                    synchronized(mutex.lock) {
                        mutex.awaiters.remove(c)
                    }
                }
            }
        }
        return upstream.emit(value)
    }
}
