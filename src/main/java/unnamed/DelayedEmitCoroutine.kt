/*
 * Suspends while animating a color Animatable toward one of two target colors.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.ui.graphics.Color

private suspend fun DelayedEmitCoroutine(
    source: Animatable<Color, AnimationVector4D>,
    useFirstTimeout: Boolean,
    timeoutMs: Color,
    fallbackTimeoutMs: Color,
) {
    // True picks the first color, false the second.
    val delayMs = if (useFirstTimeout) timeoutMs else fallbackTimeoutMs
    source.animateTo(delayMs)
}
