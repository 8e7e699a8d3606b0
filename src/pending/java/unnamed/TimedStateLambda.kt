/*
 * Runs one action on a Controller, chosen by caseIndex: 0 snaps progress to 1, 1 resets elapsed
 * time to zero and clears running, 2 stops elapsed.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class TimedStateLambda(private val owner: Controller, private val caseIndex: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                owner.progress.snapTo(1.0f)
            }

            1 -> {
                owner.elapsed.snapTo(Duration2(0L))
                owner.updateElapsed(0L)
                owner.running.value = false
            }

            2 -> {
                owner.elapsed.stop()
            }

            // Case 3 and any unlisted index both just stop progress.
            3 -> {
                owner.progress.stop()
            }

            else -> {
                owner.progress.stop()
            }
        }
    }
}
