/*
 * Calls c when kind is 0, and a for any other kind.
 */
package unnamed

import androidx.work.CoroutineWorker

suspend fun runWorker(worker: CoroutineWorker, kind: Int): Any? {
    return if (kind == 0) {
        worker.c()
    } else {
        worker.a()
    }
}
