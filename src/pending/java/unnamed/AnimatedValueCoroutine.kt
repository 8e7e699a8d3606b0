/*
 * Animates a holder by kind: kind 0 emits the value, animates back to zero, then clears state; any
 * other kind animates toward the value.
 */
package unnamed

suspend fun AnimatedValueCoroutine(holder: AnimationHolder, value: Float, kind: Int) {
    when (kind) {
        0 -> {
            holder.animatable.emit(value)
            holder.animatable.animateTo(0f, AnimationSpecs.create(0, 3, Easings.defaultEasing))
            holder.state.value = null
        }
        else -> {
            animateFloatWithEasing(holder.animatedValue, value, AnimationSpecs.create(0, 3, Easings.defaultEasing))
        }
    }
}
