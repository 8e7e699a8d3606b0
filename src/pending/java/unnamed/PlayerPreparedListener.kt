/*
 * Handles a MediaPlayer finishing preparation. It acts only if the owning PlayerHost still holds
 * that same player and source. It then marks the host ready and either starts playback itself or
 * hands off through the onReady callback.
 */
package unnamed

import android.media.MediaPlayer

class PlayerPreparedListener(
    private val owner: PlayerHost,
    private val dataSource: String,
    private val onError: PlayerCallback,
    private val onReady: PlayerCallback,
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(player: MediaPlayer) {
        // Callbacks from a player or source the host has since replaced are ignored, so a stale
        // preparation cannot mark the current one ready.
        if (this@PlayerPreparedListener.owner.player === player && this@PlayerPreparedListener.owner.source == this@PlayerPreparedListener.dataSource) {
            this@PlayerPreparedListener.owner.ready = true
            if (this@PlayerPreparedListener.owner.autoPlay) {
                try {
                    player.start()
                } catch (error: Exception) {
                    error.message
                    // When start throws, ready stays true but control goes to onError instead of
                    // onReady.
                    this@PlayerPreparedListener.onError()
                }
            } else {
                // onReady runs only without autoplay; a successful autoplay start calls neither
                // callback.
                this@PlayerPreparedListener.onReady()
            }
        }
    }
}
