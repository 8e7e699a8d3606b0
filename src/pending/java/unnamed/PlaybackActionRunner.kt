/*
 * Turns an integer mode into one controller call: 0 and unlisted modes pause, 1 and 3 play, 2 and
 * 5 stop, and 4 and 6 seek.
 */
package unnamed

class PlaybackActionRunner(
    private val mode: Int,
    private val controller: PlaybackController
) {
    suspend operator fun invoke() {
        when (mode) {
            0 -> controller.pause()
            1 -> controller.play()
            2 -> controller.stop()
            3 -> controller.play()
            4 -> controller.seek()
            5 -> controller.stop()
            6 -> controller.seek()
            else -> controller.pause()
        }
    }
}
