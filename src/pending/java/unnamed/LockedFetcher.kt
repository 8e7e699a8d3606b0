/*
 * Runs the blocking fetch call through withContext while holding the mutex, so concurrent
 * fetchResult calls run one at a time. The finally block releases the lock on success, failure or
 * cancellation.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.withContext

class LockedFetcher(val dataSource: DataSource2, val dispatcher: BitmapLoadOptions, val mutex: Mutex2) : SuspendFetcher {

    override suspend fun fetchResult(): DrawableResult {
        mutex.lock()
        try {
            return withContext(EmptyCoroutineContext, BlockingCallLambda(FetchCall(5, this), null, 10)) as DrawableResult
        } finally {
            mutex.unlock()
        }
    }
}
