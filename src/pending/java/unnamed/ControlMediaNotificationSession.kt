package unnamed

/**
 * Immutable snapshot; changes are made with copy(), equality covers all five fields.
 */
data class ControlMediaNotificationSession(
        val fallback: TitleArtist,
        val previousAction: CameraInfo?,
        val playPauseAction: CameraInfo?,
        val nextAction: CameraInfo?,
        val playing: Boolean
)
