package unnamed

import android.content.ComponentName
import android.media.session.MediaController
import android.service.notification.NotificationListenerService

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
