/*
 * Runs one drag gesture on the scope. It waits for a press and then for the drag to pass the slop,
 * reports the start position, and tracks the drag. It then calls the success or failure callback,
 * depending on whether tracking completed.
 */
package unnamed

import java.util.concurrent.CancellationException

suspend fun retryCoroutine(scope: CoroutineScope, onResult: (Timeout) -> Unit, onSuccess: () -> Unit, onFailure: () -> Unit, block: (Any?, Any?) -> Any?) {
    try {
        val down = awaitFirstPress(scope)
        // A null slop result ends the gesture quietly, calling neither success nor failure.
        val drag = awaitSlop(scope, down.id) ?: return
        val start = Timeout(drag.position)
        onResult(start)
        val callback = DragCallback(0, block)
        val pointerId = drag.id
        val completed = trackDrag(scope, pointerId, callback)
        if (completed) {
            // Consume the changes still pending in the current event before finishing
            val registry = scope.node.currentEvent
            val changes = registry.changes
            for (index in 0 until changes.size) {
                val node = changes[index]
                if (shouldConsume(node)) {
                    node.consume()
                }
            }
            onSuccess()
        } else {
            onFailure()
        }
    } catch (cause: CancellationException) {
        // Cancellation reports failure and then rethrows, so the coroutine still ends as
        // cancelled.
        onFailure()
        throw cause
    }
}
