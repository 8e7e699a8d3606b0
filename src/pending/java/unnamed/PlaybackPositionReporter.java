/*
 * Watches for playback that makes no progress while the player is in state 2 with playWhenReady
 * set and suppression reason 0. reportPositionCompat reads a CompatPlayer through a TaskContext
 * owner, and reportPosition reads a VideoPlayer through a PlayerSession owner. Both take a
 * snapshot of the period uid, the ad indexes and two derived positions. The first snapshot is
 * stored with its time, and handler message 1 is scheduled 600000 ms ahead. An identical snapshot
 * at least 600000 ms after the stored time reports a failure with code 1003. Any change starts a
 * new window. The owner must be the type the called method casts to, otherwise a
 * ClassCastException follows.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;

public final class PlaybackPositionReporter {

    public final Object owner;
    /**
     * Realtime in ms when the current unchanged snapshot was first stored. Identical repeats do
     * not move it, so the 600000 ms window counts from the first sighting.
     */
    public long lastCheckRealtimeMs;
    public Object lastPeriodUid;
    public int lastWindowIndex;
    public int lastPeriodIndex;
    public long lastPositionUs;
    public long lastBufferedPositionUs;
    /**
     * True while a snapshot is stored. When it is false, the next watched call stores a fresh
     * snapshot instead of comparing.
     */
    public boolean pending;

    public PlaybackPositionReporter(Object owner) {
        this.owner = owner;
    }

    public void reportPositionCompat() {
        TaskContext ownerCtx = (TaskContext) owner;

        CompatPlayer player = (CompatPlayer) ownerCtx.source;
        MessageHandlerHolder handler = (MessageHandlerHolder) ownerCtx.handler;

        // Only this combination is watched. Any other state falls to the end, where message 1 is
        // cancelled and pending is cleared.
        if (player.getPlaybackState() == 2 && player.getPlayWhenReady() && player.getPlaybackSuppressionReason() == 0) {

            CompatTimeline timeline = player.getCurrentTimeline();

            Object periodUid = timeline.isEmpty() ? null : timeline.getUidOfPeriod(player.getCurrentPeriodIndex());
            int windowIndex = player.getCurrentAdGroupIndex();
            int periodIndex = player.getCurrentAdIndexInAdGroup();
            long positionUs = player.getBufferedPosition();

            // Example: a buffered position of 5000 and a current position of 3000 give 2000. A
            // total buffered duration of 2500 then gives 500. Both values are clamped at 0.
            long adjustedPositionUs = Math.max(0L, positionUs - player.getCurrentPosition());
            long bufferedPositionUs = Math.max(0L, player.getTotalBufferedDuration() - adjustedPositionUs);

            if (periodUid != null && windowIndex == -1) {
                timeline.getPeriodByUid(periodUid, (CompatPeriod) ownerCtx.period);
                positionUs -= EmptyStringHolder.usToMs(0L);
                windowIndex = -1;
            }

            long nowMs = SystemClock.elapsedRealtime();

            if (pending
                    && Objects.equals(periodUid, this.lastPeriodUid)
                    && windowIndex == this.lastWindowIndex
                    && periodIndex == this.lastPeriodIndex
                    && positionUs == this.lastPositionUs
                    && bufferedPositionUs == this.lastBufferedPositionUs) {

                // Example: first stored at 1000 ms and still unchanged at 601000 ms gives 600000,
                // so the failure is reported. Pending stays true and the time is not reset, so
                // each later identical call reports again.
                if (nowMs - this.lastCheckRealtimeMs >= 600000L) {
                    CompatEventHost listener = (CompatEventHost) ownerCtx.listener;

                    CompatTimeoutCause payload = new CompatTimeoutCause(1, 600000);

                    CompatPlaybackFailure event =
                            new CompatPlaybackFailure(2, payload, 1003);

                    listener.internalPlayer.reportFailure(event);
                }
                return;
            }

            pending = true;
            this.lastCheckRealtimeMs = nowMs;

            this.lastPeriodUid = periodUid;
            this.lastWindowIndex = windowIndex;
            this.lastPeriodIndex = periodIndex;
            this.lastPositionUs = positionUs;
            this.lastBufferedPositionUs = bufferedPositionUs;

            // Any queued message 1 is removed before a new one is sent 600000 ms later, so the
            // delayed check is counted from this snapshot.
            handler.removeMessages(1);
            handler.looperHandler.sendEmptyMessageDelayed(1, 600000L);

            return;
        }

        if (pending) {
            ((MessageHandlerHolder) ownerCtx.handler).removeMessages(1);
        }

        pending = false;
    }

    public void reportPosition() {

        if (((VideoPlayer) ((PlayerSession) owner).player).getPlaybackState() == 2
                && ((VideoPlayer) ((PlayerSession) owner).player).getPlayWhenReady()
                && ((VideoPlayer) ((PlayerSession) owner).player).getPlaybackSuppressionReason() == 0) {

            MediaTimeline timeline = ((VideoPlayer) ((PlayerSession) owner).player).getCurrentTimeline();

            Object periodUid =
                    timeline.isEmpty() ? null : timeline.getUidOfPeriod(((VideoPlayer) ((PlayerSession) owner).player).getCurrentPeriodIndex());

            int windowIndex = ((VideoPlayer) ((PlayerSession) owner).player).getCurrentAdGroupIndex();
            int periodIndex = ((VideoPlayer) ((PlayerSession) owner).player).getCurrentAdIndexInAdGroup();

            ((VideoPlayer) ((PlayerSession) owner).player).verifyApplicationThread();

            // While an ad plays, the value is the buffered position converted by Names.usToMs when
            // the loading period is the playing one, and getDuration otherwise. Outside ads, it is
            // the content buffered position.
            long positionUs =
                    (((VideoPlayer) ((PlayerSession) owner).player).isPlayingAd())
                            ? ((VideoPlayer) ((PlayerSession) owner).player).playbackInfo.loadingPeriodId.equals(((VideoPlayer) ((PlayerSession) owner).player).playbackInfo.periodId)
                            ? Names.usToMs(((VideoPlayer) ((PlayerSession) owner).player).playbackInfo.bufferedPositionUs)
                            : ((VideoPlayer) ((PlayerSession) owner).player).getDuration()
                            : ((VideoPlayer) ((PlayerSession) owner).player).getContentBufferedPosition();

            long bufferedPositionUs = ((VideoPlayer) ((PlayerSession) owner).player).getCurrentPosition();

            long adjustedPositionUs = Math.max(0L, positionUs - bufferedPositionUs);

            ((VideoPlayer) ((PlayerSession) owner).player).verifyApplicationThread();

            long adjustedBufferedPositionUs =
                    Math.max(0L, Names.usToMs(((VideoPlayer) ((PlayerSession) owner).player).playbackInfo.totalBufferedDurationUs) - adjustedPositionUs);

            // With a period uid and an ad group index of -1, the period's positionInWindowUs,
            // converted by Names.usToMs, is subtracted from positionUs.
            if (periodUid != null && windowIndex == -1) {

                TimelinePeriod period = (TimelinePeriod) ((PlayerSession) owner).period;

                long periodDurationUs =
                        Names.usToMs(timeline.getPeriodByUid(periodUid, period).positionInWindowUs);

                positionUs -= periodDurationUs;
            }

            long nowMs = SystemClock.elapsedRealtime();

            // Same comparison as in reportPositionCompat. The else branch means storing and
            // rescheduling happen only when something changed.
            if (pending
                    && Objects.equals(periodUid, lastPeriodUid)
                    && windowIndex == lastWindowIndex
                    && periodIndex == lastPeriodIndex
                    && positionUs == lastPositionUs
                    && adjustedBufferedPositionUs == lastBufferedPositionUs) {

                if (nowMs - lastCheckRealtimeMs >= 600_000L) {

                    PlayerEventHost listener = (PlayerEventHost) ((PlayerSession) owner).eventHost;

                    PlaybackTimeoutCause positionInfo =
                            new PlaybackTimeoutCause(1, 600000);

                    listener.internalPlayer.reportFailure(
                            new PlaybackFailure(2, positionInfo, 1003));
                }

            } else {

                pending = true;

                lastCheckRealtimeMs = nowMs;
                lastPeriodUid = periodUid;
                lastWindowIndex = windowIndex;
                lastPeriodIndex = periodIndex;
                lastPositionUs = positionUs;
                lastBufferedPositionUs = adjustedBufferedPositionUs;

                HandlerHolder2 handler = (HandlerHolder2) ((PlayerSession) owner).handler;

                handler.removeMessages(1);
                handler.looperHandler.sendEmptyMessageDelayed(1, 600_000L);
            }

        } else {

            // Message 1 is removed only if a snapshot was pending. Pending is cleared either way,
            // so the next watched call starts fresh.
            if (pending) {
                HandlerHolder2 handler = (HandlerHolder2) ((PlayerSession) owner).handler;
                handler.removeMessages(1);
            }

            pending = false;
        }
    }
}
