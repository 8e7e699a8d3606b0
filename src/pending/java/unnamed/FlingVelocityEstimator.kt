/*
 * Computes the velocity of each component of a decaying fling at an elapsed time. The
 * interpolation's fling model describes each input component as a fling. The spline table gives a
 * velocity factor for the elapsed fraction of that fling, and the result is scaled into units per
 * second.
 */
package unnamed

import kotlin.math.sign

internal class FlingVelocityEstimator(private val interpolation: DecayModel) {
    lateinit var positionVector: FloatVector
    lateinit var velocityVector: FloatVector
    lateinit var accelerationVector: FloatVector
    private val initialValue: Float = 0f /* 初始值 0f */

    fun updateVelocity(elapsedTimeNs: Long, velocity: FloatVector, input: FloatVector): FloatVector {
        // The vector is created from the first velocity argument, then reused and returned on
        // every later call.
        if (!::velocityVector.isInitialized) velocityVector = velocity.newVector()

        for (i in 0 until velocityVector.size()) {
            val x = input.get(i)
            val elapsedTimeMs: Long = elapsedTimeNs / 1_000_000
            val fling = (interpolation.flingModel as FlingModel).describe(x)
            val duration = fling.durationMs
            // Example: 150 ms into a 300 ms fling reads the spline at 0.5. A duration of 0 or less
            // reads it at 1.
            val velocityFactor = SplineTable.positionAt(if (duration > 0) elapsedTimeMs.toFloat() / duration else 1f).velocityFactor
            val res = fling.initialVelocity.sign * velocityFactor * fling.distance / duration * 1000f // The interpolation duration is in ms and we're calculating velocity in s, so adjust by 1000
            velocityVector.set(i, res)
        }
        return velocityVector
    }
}
