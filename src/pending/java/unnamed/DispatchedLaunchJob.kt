package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DispatchedLaunchJob(
    val source: StateHolder,
    val target: StateHolder,
) {
    suspend fun run() {
        // The block runs on the IO dispatcher, and run suspends until it completes.
        withContext(Dispatchers.IO) {
            DispatchedLaunchBlock(source, target).run()
        }
    }
}
