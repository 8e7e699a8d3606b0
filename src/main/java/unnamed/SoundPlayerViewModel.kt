/*
 * Holds one nullable MediaPlayer and a playing flag, exposed read-only through isPlaying; clearing
 * the view model releases both.
 */
package unnamed

import android.media.MediaPlayer

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SoundPlayerViewModel : ViewModel() {
    var player: MediaPlayer? = null
    val playingState = MutableStateFlow(false)

    val isPlaying = playingState.asStateFlow()

    override fun onCleared() {
        releasePlayer()
    }

    fun releasePlayer() {
        player?.stop()
        player?.release()
        // Nulling the field makes repeated release calls no-ops through the safe calls.
        player = null
        playingState.value = false
    }
}
