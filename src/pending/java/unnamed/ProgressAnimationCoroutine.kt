/*
 * Sets up a progress animation state and then either finishes at once or runs AnimationCoroutine
 * until it completes. All state fields are reset first. A missing target or an infinite start
 * value ends early without animating. Otherwise the running flag stays true for the duration of
 * the animation and is cleared on success, failure or cancellation.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext

class ProgressAnimationCoroutine(
    private val state: ProgressState,
    private val startIndex: Int,
    private val targetIndex: Int,
    private val reversed: Boolean,
    private val startValue: Float,
    private val target: BitmapHolder?,
    private val progress: Float,
    private val mode: AnimationType
) {
    suspend fun run() {
        state.setCurrentIndex(startIndex)
        state.targetIndexState.value = targetIndex
        state.reversedState.value = reversed
        state.startValueState.value = startValue
        state.pendingState.value = null
        state.targetState.value = target
        state.updateProgress(progress)
        state.completedState.value = false
        state.startTimeState.value = Long.MIN_VALUE
        // Without a target there is nothing to animate, so the state is left reset and not
        // running.
        if (target == null) {
            state.setRunning(false)
            return
        }
        // An infinite start value skips animation: the current progress is reapplied and the index
        // jumps straight to targetIndex.
        if (startValue.isInfinite()) {
            state.updateProgress((state.progressState.value as Number).toFloat())
            state.setRunning(false)
            state.setCurrentIndex(targetIndex)
            return
        }
        state.setRunning(true)
        try {
            // Mode 0 keeps the caller's context, mode 1 moves to the background pool, and any
            // other ordinal throws.
            val dispatcher: CoroutineContext = when (mode.ordinal) {
                0 -> EmptyCoroutineContext
                1 -> DispatcherPool.background
                else -> throw UnexpectedCaseException(0)
            }
            val job = CoroutineUtils.jobOf(coroutineContext)
            CoroutineBuilders.switchContext(dispatcher, AnimationCoroutine(mode, job, targetIndex, startIndex, state, null))
            // Checks for cancellation after the context switch returns, so a cancelled caller does
            // not reach the normal completion path.
            CoroutineUtils.ensureActive(coroutineContext)
        } catch (throwable: Throwable) {
            // Clears the running flag on any failure, including cancellation, before rethrowing.
            state.setRunning(false)
            throw throwable
        }
        state.setRunning(false)
    }
}
