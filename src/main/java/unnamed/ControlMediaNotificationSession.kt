/*
 * Holds a media notification's metadata, optional transport callbacks and playback state.
 */
package unnamed

data class ControlMediaNotificationSession(
        val metadata: ControlMediaFallback,
        val previous: (() -> Unit)?,
        val play: (() -> Unit)?,
        val next: (() -> Unit)?,
        val isPlaying: Boolean
)
