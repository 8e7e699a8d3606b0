/*
 * Playback-completion listener whose id selects the target: 0 for PlayAudioWorker, 1 for
 * PlayBubbleAudioWorker and any other value for SoundPlayerViewModel. Each worker case stops
 * playback first, then reports success to its completer.
 */
package unnamed;

import android.media.MediaPlayer;

import com.dalsaren.worldroid.work.PlayAudioWorker;
import com.dalsaren.worldroid.work.PlayBubbleAudioWorker;

public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int id;
    public final Object pad;

    public AudioCompletionListener(int i, Object obj) {
        this.id = i;
        this.pad = obj;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int i = this.id;
        Object obj = this.pad;
        switch (i) {
            case 0: {
                PlayAudioWorker worker = (PlayAudioWorker) obj;
                worker.stopPlayback();
                PendingCompletion completer = worker.completer;
                // Success is reported only when a completer is attached; otherwise playback is
                // still stopped and nothing is reported.
                if (completer != null) {
                    completer.set(WorkResult.success());
                }
                return;
            }
            case 1: {
                PlayBubbleAudioWorker worker = (PlayBubbleAudioWorker) obj;
                worker.stopPlayback();
                PendingCompletion completer = worker.completer;
                if (completer != null) {
                    completer.set(WorkResult.success());
                }
                return;
            }
            default:
                ((SoundPlayerViewModel) obj).releasePlayer();
                return;
        }
    }
}
