/*
 * Runs a suspending block while raising the running flag, and offers runAll, which consumes every
 * change carried by an input event.
 */
package unnamed

abstract class CoroutineMutexRunner(
    val scope: CoroutineScope4,
    val block: Function2<*, *, *>,
    var callback: DensityScope
) {
    val queue = EventLogger(9)

    // Set while a block passed to runExclusive is executing.
    var running = false

    suspend fun runExclusive(newBlock: Function2<*, *, *>) {
        running = true
        try {
            runSuspending(SuspendBlock(this, newBlock, null, 15))
        } finally {
            // Reset in finally, so a thrown exception or coroutine cancellation still clears
            // running.
            running = false
        }
    }

    companion object {
        @JvmStatic
        fun runAll(event: InputEvent) {
            val changes = event.changes
            val size = changes.size
            for (i in 0 until size) {
                changes[i].consume()
            }
        }
    }
}
