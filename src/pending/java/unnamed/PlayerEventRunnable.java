/*
 * A Runnable that forwards one player event, picked by an integer fixed at construction, to its
 * owner's listener or volume state. Codes 0 to 4 and 6 call the matching listener method when a
 * listener is set. Code 5 restarts the listener's progress ticker on the main handler, and any
 * other code pushes the effective volume to the engine. Each run reads the owner's listener
 * afresh, so a listener set or cleared after this task was posted is the one used.
 */
package unnamed;

import android.os.Handler;

import java.io.IOException;

public final class PlayerEventRunnable implements Runnable {
    public final int eventType;
    public final PlayerImpl owner;

    public PlayerEventRunnable(PlayerImpl owner, int index) {
        this.eventType = index;
        this.owner = owner;
    }

    @Override
    public final void run() {
        PlayerListener listener;
        switch(eventType) {
            case (0):
                listener = owner.listener;
                // A missing listener turns each listener event into a silent no-op.
                if (listener != null) {
                    listener.onStart();
                }
                break;
            case (1):
                listener = owner.listener;
                if (listener != null) {
                    listener.onResume();
                }
                break;
            case (2):
                listener = owner.listener;
                if (listener != null) {
                    listener.onPause();
                }
                break;
            case (3):
                listener = owner.listener;
                if (listener != null) {
                    listener.onStop();
                }
                break;
            case (4):
                listener = owner.listener;
                if (listener != null) {
                    listener.onComplete();
                }
                break;
            case (5):
                listener = owner.listener;
                if (listener != null) {
                    ProgressTicker ticker = listener.progressTicker;
                    // Clears stopped, then removes any queued ticker post so only one stays
                    // scheduled. It then posts the first tick 250 ms out and a ListenerTask right
                    // away.
                    ticker.stopped = false;
                    Handler handler = UiHandlers.main;
                    handler.removeCallbacks(ticker);
                    handler.postDelayed(ticker, 250L);
                    handler.post(new ListenerTask(listener, 0));
                }
                break;
            case (6):
                listener = owner.listener;
                if (listener != null) {
                    listener.onRelease();
                }
                break;
            default:
                VolumeState volumeState = owner.volumeState;
                float vol = 0.0F;
                // The effective volume is 0 when muted or when volume is disabled, and the stored
                // volume otherwise; for example, enabled, unmuted and 0.7 give 0.7.
                float level = volumeState.muted ? 0.0F : volumeState.volume;
                if (volumeState.enabled) {
                    vol = level;
                }

                ExoWrapper wrapper = owner.mediaPlayer;
                if (wrapper != null) {
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        PlayerEngine player = wrapper.engine;
                        // With a wrapper but no engine yet, the volume is skipped without a log.
                        if (player != null) {
                            // The engine's thread check runs before setVolume is sent through the
                            // binder.
                            player.threadChecker.verify();
                            player.binder.setVolume(vol);
                        }
                    } catch (IOException throwable) {
                        // An IOException is only logged at level 5.
                        AdLog.logLevel(5);
                    }
                } else{
                    // Without a wrapper the volume is not applied, and only a warning is logged.
                    AdLog.warn("Trying to set volume before player is initialized.");
                }
        }

    }
}
