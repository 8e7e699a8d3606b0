/*
 * Applies transforms one at a time under the mutex, and only until initTasks becomes true. A
 * changed result is written to the messenger and then stored.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

public class DataStoreUpdater(
    private val mutex: Mutex,
    private val initTasks: BooleanHolder,
    private val state: DecoderHolder,
    private val updateMessenger: ContinuationBase,
) {
    public suspend fun updateData(transform: suspend (Any?) -> Any?): Any? = mutex.withLock {
        if (initTasks.value) {
            throw IllegalStateException(
                "InitializerApi.updateData should not be called after initialization is complete.",
            )
        }

        val currentState = state.value
        val result = transform(currentState)

        // An equal result skips both the write and the store, and the stored value is still
        // returned.
        if (result != state.value) {
            updateMessenger.write(result, false)
            state.value = result
        }

        state.value
    }
}
