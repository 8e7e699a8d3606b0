/*
 * Moves an animated Dp value to a target, either by snapping or by animating with a dispatcher
 * chosen from a known or inferred animation state. Nothing happens when the value already equals
 * the target. Otherwise animate=false snaps, and a null dispatcher also falls back to snapping.
 */
package unnamed

class AnimateDpAction(
    private val animatable: AnimatableDp,
    private val targetValue: Float,
    private val animate: Boolean,
    private val animationSpec: AnimationSpecRef,
    private val currentVelocity: CurrentValueRef?
) {
    suspend fun run() {
        if (!DpValue.isEqualTo(((animatable.valueState.value) as DpValue).value, targetValue)) {
            if (!animate) {
                animatable.snapTo(DpValue(targetValue))
            } else {
                val current = (animatable.valueState.value as DpValue).value
                // Infer the previous state from the value currently shown
                val velocityState = when {
                    DpValue.isEqualTo(current, 0.0f) -> Timestamp(0)
                    DpValue.isEqualTo(current, animationSpec.activeValue) -> ActiveState()
                    DpValue.isEqualTo(current, 0.0f) -> FinishedState()
                    else -> null
                }
                
                val fallbackDispatcher: AnimationDispatcher = AnimationDispatchers.outgoing
                val activeDispatcher: AnimationDispatcher = AnimationDispatchers.incoming
                
                // A supplied currentVelocity wins, and any of its four known states picks the
                // incoming dispatcher. Without it, the inferred state decides: a current value
                // equal to animationSpec.activeValue gives ActiveState and so
                // AnimationDispatchers.outgoingActive, while a value of 0 gives Timestamp and the
                // outgoing dispatcher. An unknown state yields null.
                val dispatcher = if (currentVelocity != null) {
                    when (currentVelocity) {
                        is Timestamp, is ReadyState, is ActiveState, is FinishedState -> activeDispatcher
                        else -> null
                    }
                } else velocityState?.let {
                    when (it) {
                        is Timestamp, is ReadyState -> fallbackDispatcher
                        is ActiveState -> AnimationDispatchers.outgoingActive
                        is FinishedState -> fallbackDispatcher
                        else -> null
                    }
                }
                
                if (dispatcher != null) {
                    animatable.animateTo(DpValue(targetValue), dispatcher)
                } else {
                    animatable.snapTo(DpValue(targetValue))
                }
            }
        }
    }
}
