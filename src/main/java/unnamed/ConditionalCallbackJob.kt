/*
 * Reports the press position right away, then calls onMatch only if the press ends in a release
 * rather than a cancellation.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset

internal suspend fun conditionalCallbackJob(
    checker: PressGestureScope,
    position: Offset,
    onValue: (Offset) -> Unit,
    onMatch: () -> Unit
) {
    onValue.invoke(position)
    if (checker.tryAwaitRelease()) {
        onMatch()
    }
}
