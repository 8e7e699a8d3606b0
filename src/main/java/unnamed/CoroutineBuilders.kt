package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * kotlinx.coroutines' launch/async under the names the code calls; the five-argument forms end in
 * the mask of defaulted arguments (bit 0 context, bit 1 start).
 */
object CoroutineBuilders {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        scope.launch(if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context, if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start, suspending<Unit>(block))

    @JvmStatic
    fun start(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        launch(scope, context, start, block, mask)

    @JvmStatic
    fun launchCoroutineWithDefaults(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        launch(scope, context, start, block, mask)

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext, block: Any): Job = scope.launch(context, block = suspending<Unit>(block))

    @JvmStatic
    fun async(scope: CoroutineScope, block: Any) = scope.async(block = suspending<Any?>(block))

    /** A compiled suspend lambda (a Function2 of scope and continuation) as the suspend block it is. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> suspending(block: Any) = block as suspend CoroutineScope.() -> T
}
