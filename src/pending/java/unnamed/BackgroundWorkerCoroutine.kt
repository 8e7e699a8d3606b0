/*
 * Runs one of two jobs chosen by variant. Variant 0 runs three startup tasks in parallel and then
 * refreshes the registry; any other value runs a frame callback once per frame while the scope is
 * active.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

class BackgroundWorkerCoroutine(
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                // 并发执行三个任务；失败时重置所有条目
                try {
                    val deferreds = listOf(
                        scope.async(block = StartupTask(2, null, 9)),
                        scope.async(block = StartupTask(2, null, 10)),
                        scope.async(block = StartupTask(2, null, 11))
                    )
                    // awaitAll fails as soon as any task fails, so refresh runs only when all
                    // three succeed, and every failure path resets all work items.
                    deferreds.awaitAll()
                    WorkRegistry.refresh()
                } catch (e: CancellationException) {
                    for (item in WorkItem.entries) {
                        WorkRegistry.reset(item)
                    }
                    // Cancellation also resets the items and is then rethrown so the coroutine
                    // ends as cancelled.
                    throw e
                } catch (e: Exception) {
                    e.toString()
                    for (item in WorkItem.entries) {
                        WorkRegistry.reset(item)
                    }
                }
            }
            else -> {
                // 作用域存活期间每帧执行一次
                while (scope.coroutineContext.isActive) {
                    coroutineContext.monotonicFrameClock.withFrameNanos(FrameCallback(1))
                }
            }
        }
    }
}
