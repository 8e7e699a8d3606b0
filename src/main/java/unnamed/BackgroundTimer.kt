package unnamed

/**
 * The application's start and background state. MainActivity sets started on the first onCreate of
 * the process (a cold start); while active, WidgetApplication.onStop records in stoppedAt when the
 * app went to the background (elapsedRealtime).
 */
class BackgroundTimer(@JvmField val kind: Int) {
    @JvmField
    var started = false

    @JvmField
    var active = false

    @JvmField
    var stoppedAt = 0L
}
