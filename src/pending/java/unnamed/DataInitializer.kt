/*
 * Runs an updater on the held value under a lock, only before initialization completes, and passes
 * the result to the store and keeps it only when it differs.
 */
package unnamed

class DataInitializer(
    val mutex: LockHandle,
    val state: BooleanFlag,
    val dataHolder: BitmapHolder,
    val store: ResultCollector2
) {
    suspend fun updateData(updater: CutoutCoroutine): Any? {
        mutex.lock()
        try {
            check(!state.initialized) { "InitializerApi.updateData should not be called after initialization is complete." }
            val current = dataHolder.value
            val updated = updater(current)
            if (updated != dataHolder.value) {
                store.store(updated, false)
                dataHolder.value = updated
            }
            return dataHolder.value
        } finally {
            // Unlocking in finally releases the lock even when the check or the updater throws.
            mutex.unlock(null)
        }
    }
}
