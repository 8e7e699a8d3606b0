/*
 * Turns audio focus change codes into focus-state updates on the owning AudioFocusManager. When a
 * player is attached, it also posts message 33 to the player's handler, with arg1 set to 1 on
 * gain, -1 on full loss and 0 on a transient pause loss. Ducking (-3) only sets state 4 and does
 * not notify the player. Any unrecognized code is logged and otherwise ignored.
 */
package unnamed;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioFocusManager owner;

    public AudioFocusListener(AudioFocusManager audioFocusManager) {
        this.owner = audioFocusManager;
    }

    @Override
    public final void onAudioFocusChange(int i) {
        AudioFocusManager audioFocusManager = this.owner;
        // -3 and -2 are the transient losses (duck and pause), -1 the full loss, 1 the gain.
        if (i != -3 && i != -2) {
            if (i != -1) {
                if (i != 1) {
                    LogHelper.logValue(i, "Unknown focus change type: ");
                    return;
                }
                // State 2 is recorded before the player is told to resume.
                audioFocusManager.setFocusState(2);
                PlayerHandle player = (PlayerHandle) audioFocusManager.playerControl;
                if (player != null) {
                    MessageSender sender = player.handler;
                    PendingMessage pending = MessageSender.obtainPending();
                    pending.message = sender.handler.obtainMessage(33, 1, 0);
                    pending.send();
                }
                return;
            }
            // On full loss the player is messaged first, then focus is abandoned, and the state
            // becomes 1 last.
            PlayerHandle player = (PlayerHandle) audioFocusManager.playerControl;
            if (player != null) {
                MessageSender sender = player.handler;
                PendingMessage pending = MessageSender.obtainPending();
                pending.message = sender.handler.obtainMessage(33, -1, 0);
                pending.send();
            }
            audioFocusManager.abandonFocus();
            audioFocusManager.setFocusState(1);
            return;
        }
        // Only -3 reaches this point without being -2, so ducking changes the state without
        // messaging the player.
        if (i != -2) {
            audioFocusManager.setFocusState(4);
            return;
        }
        PlayerHandle player = (PlayerHandle) audioFocusManager.playerControl;
        if (player != null) {
            MessageSender sender = player.handler;
            PendingMessage pending = MessageSender.obtainPending();
            pending.message = sender.handler.obtainMessage(33, 0, 0);
            pending.send();
        }
        audioFocusManager.setFocusState(3);
    }
}
