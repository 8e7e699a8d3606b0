/*
 * Runs one animation on the owner and reports whether it stopped at a bound or simply finished. It
 * converts the initial value into a velocity vector, publishes the target and sets the running
 * flag. It then copies the owner's current value and velocity into a fresh MotionState that
 * AnimationRunner drives frame by frame. A frame step shares the bound flag with this function.
 * The owner's animation is ended on normal completion and on cancellation.
 */
package unnamed

import java.util.concurrent.CancellationException

suspend fun animateToBoundCoroutine(
    owner: Emitter,
    initialValue: Any?,
    animationSpec: MotionAnimation,
    maxDuration: Long,
    onFrame: (Any?) -> Any?,
): AnimationOutcome {
    val current = owner.state
    return try {
        current.velocityVector = owner.converter.toVector.invoke(initialValue) as MotionVector?
        val target = animationSpec.targetValue()
        owner.targetState.value = target
        owner.runningState.value = true
        val value = current.valueState.value
        // The frame loop works on this separate MotionState built from the owner's value and
        // velocity, and it is also what the outcome returns.
        val velocity = VectorUtils.copy(current.velocityVector)
        val animationState = MotionState(
            current.converter,
            value,
            velocity,
            current.lastFrameTimeNanos,
            Long.MIN_VALUE,
            current.running,
        )
        // The flag starts at 0, meaning false, and is handed to the frame step; after the run its
        // value alone picks the end reason.
        val boundReached = BooleanFlag(0)
        AnimationRunner.run(
            animationState,
            animationSpec,
            maxDuration,
            AnimationFrameStep(
                owner,
                animationState,
                onFrame,
                boundReached,
                0
            )
        )
        val endReason = if (boundReached.value) EndReason.BoundReached else EndReason.Finished
        owner.endAnimation()
        AnimationOutcome(animationState, endReason)
    } catch (e: CancellationException) {
        // On cancellation the owner is still ended before the exception is rethrown, so
        // cancellation reaches the caller unchanged.
        owner.endAnimation()
        throw e
    }
}
