package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState

/** The sticker panel's effect (launched on each new module list): the list copied into the loaded list. */
internal class DispatchedLaunchJob(
    val source: MutableState<Any?>,
    val target: MutableState<Any?>,
    val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // The block runs on the IO dispatcher, and run suspends until it completes.
        withContext(Dispatchers.IO) {
            DispatchedLaunchBlock(source, target).run()
        }
    }
}
