package unnamed

import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Runs the task on its dispatcher and records the outcome inside a database transaction.
 */
internal fun TaskRunner.launchBlock(): suspend CoroutineScope.() -> Any = {
    val resolution: TaskResolution = try {
        // runTask runs on the task's dispatcher; whatever it throws is mapped to a resolution
        // below.
        withContext(dispatcher) { runTask() }
    } catch (e: TaskAbortException) {
        // An abort keeps its reason.
        AbortedTaskResolution(e.reason)
    } catch (e: CancellationException) {
        // Cancellation is recorded as a failure instead of propagating, so the transaction still
        // runs.
        FailedTaskResolution()
    } catch (t: Throwable) {
        // Unexpected error: only the logger lookup is done, the task counts as failed
        LogConfig.level
        TaskLogger.get()
        FailedTaskResolution()
    }
    database.runInTransaction(Callable { applyResolution(resolution) })
}
