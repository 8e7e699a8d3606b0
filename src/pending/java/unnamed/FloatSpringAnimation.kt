/*
 * Float animation built from an animation spec, a decay spec and an interpolator. animate calls
 * animateFloat with a no-op callback. runAnimation executes a FlingRunner inside motionContext and
 * then calls the callback with 0. animateToValue chooses a decay fling or a target fling from the
 * given offset and velocity.
 */
package unnamed

import kotlin.math.abs
import kotlinx.coroutines.withContext

class FloatSpringAnimation(
    val animationSpec: FloatAnimationSpec,
    val decay: FloatDecaySpec,
    val interpolator: OffsetInterpolator
) : FloatAnimation {
    val motionContext: MotionScale = MotionScales.defaultScale

    override suspend fun animate(target: ScrollingScope, value: Float): Float {
        return animateFloat(target, value, NoOpFunctions.ignoreValue)
    }

    suspend fun runAnimation(
        target: ScrollingScope,
        value: Float,
        block: ((Float) -> Unit)
    ): AnimationOutcome<Float, AnimationEndState> =
        withContext(motionContext, FlingRunner(this, value, block, target)).also { block.invoke(0.0f) }

    suspend fun animateFloat(target: ScrollingScope, value: Float, block: ((Float) -> Unit)): Float {
        val result = runAnimation(target, value, block)
        // A remaining of exactly 0 yields 0. Otherwise the end state's value is returned as a
        // Float.
        return if (result.remaining != 0.0f) (result.endState.value() as Number).toFloat() else 0.0f
    }

    suspend fun animateToValue(
        target: ScrollingScope,
        value: Float,
        velocity: Float,
        onProgress: OffsetCallback
    ): AnimationEndState {
        // A zero offset or zero velocity returns an end state at once, without running any fling.
        if (abs(value) == 0.0f || abs(velocity) == 0.0f) {
            return UiHelpers.animationState(28, value, velocity)
        }
        // Decay when it alone reaches the offset, otherwise animate towards the target
        val animator = if (abs(CollectionUtils.decayTarget(decay, velocity)) >= abs(value)) DecayFlingAnimator(9, decay) else TargetFlingAnimator(23, interpolator)
        val result = animator.runFling(target, value, velocity, onProgress)
        return result.endState
    }

    override fun equals(other: Any?): Boolean {
        // interpolator and decay are compared by equals, but animationSpec by identity. hashCode
        // mixes all three.
        if (other is FloatSpringAnimation) {
            return other.interpolator == interpolator &&
                    other.decay == decay &&
                    other.animationSpec === animationSpec
        }
        return false
    }

    override fun hashCode(): Int {
        var result = interpolator.hashCode()
        result = result * 31 + decay.hashCode()
        result = result * 31 + animationSpec.hashCode()
        return result
    }
}
