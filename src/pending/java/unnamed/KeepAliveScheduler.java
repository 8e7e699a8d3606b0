/*
 * Tracks whether playback has stayed in one wake mode for ten minutes and raises an error event if
 * so. The two refresh methods run the same logic over different owner types, so the owner's real
 * type decides which one may be called. The scheduled, scheduledAtMs and lastState fields hold the
 * timer across calls. A delayed message 4 is posted at each (re)start so another refresh arrives
 * after the interval.
 */
package unnamed;

import android.os.SystemClock;

public final class KeepAliveScheduler {
    public final Object owner;
    public boolean scheduled;
    public long scheduledAtMs;
    public int lastState;

    public KeepAliveScheduler(Object owner) {
        this.owner = owner;
    }

    public void refreshKeepAlive() {
        PlaybackSession session = (PlaybackSession) this.owner;
        MessageHandler scheduler = (MessageHandler) session.scheduler;
        PlaybackPlayer player = (PlaybackPlayer) session.player;
        int wakeMode = player.getWakeMode();
        // The timer stops when play is not requested, when the playback state is 1 or 4, or when
        // the wake mode is 0 or 1. A pending message is cancelled only if one was scheduled.
        if (!player.getPlayWhenReady() || player.getPlaybackState() == 1 || player.getPlaybackState() == 4 || wakeMode == 0 || wakeMode == 1) {
            if (this.scheduled) {
                scheduler.removeMessages(4);
            }
            this.scheduled = false;
            return;
        }
        long now = SystemClock.elapsedRealtime();
        // A first call, or a change of wake mode, restarts the ten-minute window. Example:
        // scheduled at 1,000 ms, a refresh at 601,000 ms with the same mode reports.
        if (!this.scheduled || this.lastState != wakeMode) {
            this.scheduled = true;
            this.scheduledAtMs = now;
            this.lastState = wakeMode;
            scheduler.removeMessages(4);
            scheduler.handler.sendEmptyMessageDelayed(4, 600000L);
            return;
        }
        // Same state for ten minutes: report it.
        if (now - this.scheduledAtMs >= 600000L) {
            PlaybackEventDispatcher dispatcher = (PlaybackEventDispatcher) session.dispatcher;
            StuckPlaybackError error = new StuckPlaybackError(4, 600000);
            dispatcher.listener.onPlayerEvent(new PlayerErrorEvent(2, error, 1003));
        }
    }

    public void refreshKeepAliveLegacy() {
        SessionOwner sessionOwner = (SessionOwner) this.owner;
        MediaCodecHolder mediaPlayer = (MediaCodecHolder) sessionOwner.mediaPlayer;
        TimerHolder timer = (TimerHolder) sessionOwner.timer;
        int wakeMode = mediaPlayer.currentWakeMode();
        // Same stop conditions as the other method, read from the legacy media player.
        if (!mediaPlayer.isPlayRequested() || mediaPlayer.currentPlaybackState() == 1 || mediaPlayer.currentPlaybackState() == 4 || wakeMode == 0 || wakeMode == 1) {
            if (this.scheduled) {
                timer.cancelMessages(4);
            }
            this.scheduled = false;
            return;
        }
        long now = SystemClock.elapsedRealtime();
        if (!this.scheduled || this.lastState != wakeMode) {
            this.scheduled = true;
            this.scheduledAtMs = now;
            this.lastState = wakeMode;
            timer.cancelMessages(4);
            timer.messageHandler.sendEmptyMessageDelayed(4, 600000L);
            return;
        }
        if (now - this.scheduledAtMs >= 600000L) {
            LegacyEventSource eventSource = (LegacyEventSource) sessionOwner.eventSource;
            LegacyStuckPlaybackError error = new LegacyStuckPlaybackError(4, 600000);
            eventSource.sink.publish(new LegacyPlayerErrorEvent(2, error, 1003));
        }
    }
}
