/*
 * Animates a draggable from its current offset to the target anchor's position, passing each frame
 * to a DragToCallback over col and prev. A NaN current offset starts the animation from 0, and a
 * NaN target position skips it.
 */
package unnamed

internal suspend fun PlaybackController.runItemAnimation(
    col: AnchorDragScope,
    anchorsState: MapDraggableAnchors,
    target: AnchorValue,
    velocity: Float,
    animationSpec: ValueSource
) {
    val targetOffset = anchorsState.positionOf(target)
    if (!targetOffset.isNaN()) {
        var prev = FloatHolder()
        val initialValue = if (!draggableState.offsetState.floatValue.isNaN()) {
            draggableState.offsetState.floatValue
        } else {
            0f
        }
        prev.value = initialValue
        val dragCallback = DragToCallback(
            col, prev, 1
        )
        Animator2.animate(initialValue, targetOffset, velocity, animationSpec, dragCallback)
    }
}
