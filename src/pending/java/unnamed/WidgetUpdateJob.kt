/*
 * Waits for a start event and, for types 1 and 3, waits for the matching end, starting the spec's
 * handler only when the timed wait fails.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class WidgetUpdateJob(
    private val scope: CoroutineScope,
    private val spec: UpdateSpec
) {
    suspend fun UpdateScope.run() {
        val isStarted = MutableStateFlow<Any?>(false)
        val timeout = configuration().timeoutMillis()
        val pass = UpdateState.Initial
        val event = awaitStart()
        val type = event.type
        if (type != 1 && type != 3) return
        try {
            try {
                withTimeout(timeout) { awaitEnd(pass) }
            } catch (e: RetryException) {
                // Timed out: start the handler, then wait for the end event
                scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    // UNDISPATCHED runs the handler at once, up to its first suspension, before
                    // the untimed awaitEnd below.
                    spec.onStarted(isStarted)
                }
                awaitEnd(pass)?.consume()
            }
        } finally {
            // Runs whether the wait ends normally or throws.
            isStarted.addElement(null, false)
        }
    }

}
