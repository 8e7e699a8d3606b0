/*
 * Holds one suspend function that loops over pointer events until the first pointer lifts, keeping
 * all gesture state in local variables.
 */
package unnamed

/**
 * Tracks a pinch/rotate gesture around the target's center and reports zoom and rotation
 * to [handler] once the first pointer has moved past the touch slop.
 */
suspend fun dragUpdate(config: TransformTarget, handler: TransformHandler, scope: PointerScope) {
    val center = config.center
    val initialDownPosition = PointerGestures.awaitFirstDown(scope).position
    // A first touch outside hitArea ends the gesture at once, without reading any further events.
    if (!config.hitArea.contains(initialDownPosition)) return
    val touchSlopThreshold = scope.viewConfiguration().touchSlop()
    var panSlopCumulativeDelta = 0L
    var zoomChange = 0f
    var rotationChange = 0f
    var isSlopPanning = false
    // The loop ends when an event has no pointers or when its first pointer is no longer pressed.
    do {
        val event = scope.awaitPointerEvent(EventPass.Main)
        val pointer = event.changes.firstOrNull() as PointerChange?
        if (pointer != null) {
            val currentPosition = pointer.position
            val previousPosition = pointer.previousPosition
            if (!pointer.isConsumed()) {
                val positionChange = PointerChanges.positionChange(pointer, false)
                val previousPositionDistance = Timeout.distance(Timeout.minus(previousPosition, center))
                val currentPositionDistance = Timeout.distance(Timeout.minus(currentPosition, center))
                // Zoom is the ratio of distances from the center: moving from 50 px to 75 px away
                // gives 1.5. A previous distance of zero yields 1, which avoids a division by
                // zero.
                zoomChange = if (previousPositionDistance == 0f) 1f else currentPositionDistance / previousPositionDistance
                val previousAngle = ControlHelpers.angleDegrees(Timeout.minus(previousPosition, center))
                // Rotation is the change in the pointer's angle around the center between the
                // previous and current positions, in degrees.
                rotationChange = ControlHelpers.angleDegrees(Timeout.minus(currentPosition, center)) - previousAngle
                if (!isSlopPanning) {
                    // Movement adds up until its length exceeds touchSlop. From the event that
                    // crosses it onward, every change is reported, but changes from earlier events
                    // are not replayed.
                    panSlopCumulativeDelta = Timeout.plus(panSlopCumulativeDelta, positionChange)
                    if (Timeout.distance(panSlopCumulativeDelta) > touchSlopThreshold) {
                        isSlopPanning = true
                    }
                }
                if (isSlopPanning) {
                    handler.onTransform(zoomChange, rotationChange)
                    // Only reported changes are consumed. Before the slop is crossed, changes are
                    // left for other handlers.
                    pointer.consume()
                }
            }
        }
    } while (pointer != null && pointer.pressed)
}
