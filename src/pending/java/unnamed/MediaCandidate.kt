/*
 * Holds a media controller with two ordering integers and an optional fallback.
 */
package unnamed

import android.media.session.MediaController

data class MediaCandidate(
    val controller: MediaController,
    val playbackPriority: Int,
    val sessionOrder: Int,
    val fallback: TitleArtist?,
)
