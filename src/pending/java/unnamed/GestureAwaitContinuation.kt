package unnamed

suspend fun AwaitScope.awaitDragOrRelease(
    slopRadius: Long,
    pressedPosition: TimePoint,
): AwaitResult {
    val dragOrCancelled = awaitWithTimeout(slopRadius) { change, overSlop ->
        change.consume()
        pressedPosition.packedOffset = overSlop
    }

    // Drag only when an event arrived and the captured position is specified
    if (dragOrCancelled != null && (pressedPosition.packedOffset and 0x7fffffff7fffffffL) != 9205357640488583168L) {
        return AwaitResult.Drag
    }

    // With no drag, the first change decides: a focused, unclicked change is consumed as Up,
    // anything else is Cancel.
    val change = pointerNode.currentEvent.changes.first()
    return if (WidgetUtils3.isFocusedUnclicked(change)) {
        change.consume()
        AwaitResult.Up
    } else {
        AwaitResult.Cancel
    }
}

suspend fun AwaitScope.awaitUntilTimeout(base: PointerEventChange): PointerEventChange {
    val baseTimestamp = base.timestamp
    viewConfiguration
    // Waits for the first event at least 40 ms after the base event
    val targetTimestamp = baseTimestamp + 40L
    while (true) {
        // Earlier events are dropped; with base 1000 this returns the first event at 1040 or
        // later.
        val next = awaitNext(3)
        if (next.timestamp >= targetTimestamp) {
            return next
        }
    }
}
