/*
 * Immutable snapshot for a media control: track text, artwork by path or bitmap, play state,
 * progress and formatted time labels.
 */
package unnamed

import android.graphics.Bitmap

data class ControlMediaState(
    val active: Boolean = false,
    val title: String = "",
    val artist: String = "",
    val artworkPath: String? = null,
    val artwork: Bitmap? = null,
    val playing: Boolean = false,
    val progress: Float = 0f,
    val currentTime: String = "0:00",
    val totalTime: String = "0:00"
)
