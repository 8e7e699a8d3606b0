package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock

/**
 * Runs [block] on [receiver] while holding the lock of [mutatorMutex],
 * first cancelling a running holder of lower [priority].
 */
internal suspend fun <T, R> mutateWith(
    priority: MutatePriority,
    mutatorMutex: MutatorMutex,
    block: suspend T.() -> R,
    receiver: T
): R = coroutineScope {
    val mutator = Mutator(priority, coroutineContext[Job]!!)
    // Cancels a lower-priority holder first, so it releases the mutex this call waits on.
    mutatorMutex.tryMutateOrCancel(mutator)
    mutatorMutex.mutex.withLock {
        try {
            receiver.block()
        } finally {
            // Clears the slot only if it still holds this mutator, not a newer one.
            mutatorMutex.currentMutator.compareAndSet(mutator, null)
        }
    }
}
