package unnamed

import android.content.ComponentName
import android.media.session.MediaController
import android.service.notification.NotificationListenerService

/** The media listener service publishes into the MediaSessionState holder under this name. */
typealias MediaSessionRegistry = MediaSessionState

/** A player found only through its notification: its text and its buttons' intents. */
typealias SessionSnapshot = ControlMediaNotificationSession

/** Title and artist of the track a player shows. */
typealias TrackMetadata = ControlMediaFallback

/** What the control centre's media card shows. */
typealias PlaybackUiState = ControlMediaState

/** An active media session that may become the card's player; higher priority wins. */
data class MediaCandidate(
    val controller: MediaController,
    val priority: Int,
    val index: Int,
    val metadata: ControlMediaFallback,
)

/** A notification-only player and when its notification was posted. */
data class ScoredCandidate(
    val snapshot: ControlMediaNotificationSession,
    val postTime: Long,
)

/** The card's display state for a player state. */
fun widgetStateOf(state: ControlMediaState): ControlMediaState = MediaStateUtils.toDisplayState(state)

/** Asks the system to bind the listener service again after it was disconnected. */
fun requestListenerRebind(service: NotificationListenerService) {
    runCatching {
        NotificationListenerService.requestRebind(ComponentName(service, service.javaClass))
    }
}
