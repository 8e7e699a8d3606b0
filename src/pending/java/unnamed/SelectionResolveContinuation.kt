/*
 * Builds a loop that follows a tracked pointer through a gesture, reading each event first at the
 * Main phase and then at the Final phase. The loop stops when all changes are released, when any
 * change is consumed or lies outside the node plus touch padding, or when the event type is 2,
 * which also sets cancelled. The caller owns the Ref holders and reads them afterwards.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal fun SelectionResolveContinuation(
    cancelled: Ref.BooleanRef,
    trackedPointer: Ref.ObjectRef<SelectionPointer>,
    resolvedPointer: Ref.ObjectRef<SelectionPointer?>,
): suspend GestureScope.() -> Unit = {
    var done = false
    while (!done) {
        val candidates = selectionResolveContinuation(SelectionPhase.Main)
        if (candidates.changes.all { ItemHelper.isReleased(it) }) done = true
        if (candidates.changes.any { item -> item.isConsumed() || ItemHelper.isOutside(item, node.size, touchPadding()) }) done = true
        if (candidates.type == 2) {
            cancelled.element = true
            done = true
        }
        val finalCandidates = selectionResolveContinuation(SelectionPhase.Final)
        if (finalCandidates.changes.any { it.isConsumed() }) done = true
        if (PointerUtils.isPointerUp(candidates, trackedPointer.element.id)) {
            // the tracked pointer went up: continue with another pressed one, or stop if none is left
            val pressed = candidates.changes.firstOrNull { it.pressed }
            if (pressed == null) {
                done = true
                continue
            }
            trackedPointer.element = pressed
            resolvedPointer.element = pressed
        } else {
            // Becomes null when the tracked id is missing from this event.
            resolvedPointer.element = candidates.changes.firstOrNull { it.id == trackedPointer.element.id }
        }
    }
}
