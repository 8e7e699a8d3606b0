/*
 * Watches the player while it is in state 3, should play and has no suppression, and keeps a
 * delayed message 2 queued on the app handler. If any of those conditions fails, the queued
 * message is cancelled. When the current item, group, index in group and position all match the
 * last snapshot, the queued message is left alone. Otherwise a new snapshot is recorded and the
 * message is requeued.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;

public final class PositionUpdater {
    /**
     * True while a message 2 has been queued by this class. It guards the removeMessages call and
     * the unchanged-snapshot shortcut.
     */
    public boolean scheduled;
    public final TaskContext holder;
    public Object lastItem;
    public int lastIndex;
    public int lastOffset;
    public long lastDuration;
    public long lastUpdateTime;

    public PositionUpdater(TaskContext holder) {
        this.holder = holder;
    }

    public final void update() {
        TaskContext ctx = holder;
        PlaybackEngine player = (PlaybackEngine) ctx.player;
        MessageHandler appHandler = (MessageHandler) ctx.handler;

        boolean shouldUpdate = player.getState() == 3
                && player.shouldPlay()
                && player.getSuppression() == 0;

        if (!shouldUpdate) {
            if (scheduled) appHandler.removeMessages(2);
            scheduled = false;
            return;
        }

        // ambil item saat ini
        Object item = null;
        MediaTimeline timeline = player.getTimeline();
        if (!timeline.isEmpty()) item = timeline.getUid(player.getCurrentIndex());

        int index = player.getGroupIndex();
        int offset = player.getIndexInGroup();
        long position = player.getPosition();

        // With an item but a group index of -1, the item's period is loaded into the shared period
        // object and toMillis(0L) is subtracted from the position; the index stays -1.
        if (item != null && index == -1) {
            timeline.getPeriod(item, (PeriodInfo) ctx.period);
            position -= EmptyStringHolder.toMillis(0L);
            index = -1;
        }

        long now = SystemClock.elapsedRealtime();

        // All five values must match and a message must be queued for the shortcut. A change in
        // any of them falls through to a new snapshot.
        if (scheduled
                && Objects.equals(item, lastItem)
                && index == lastIndex
                && offset == lastOffset
                && position == lastDuration) {

            // A timeout event is dispatched only once Integer.MAX_VALUE milliseconds have passed
            // since the last snapshot without a change.
            if (now - lastUpdateTime >= Integer.MAX_VALUE) {
                EventDispatcher eventSender = (EventDispatcher) ctx.eventSender;
                TimeoutInfo event = new TimeoutInfo(2, Integer.MAX_VALUE);
                eventSender.target.dispatch(new PlayerEvent(2, event, 1003));
            }
            return;
        }

        // simpan state & schedule update baru
        scheduled = true;
        // The snapshot and timestamp are stored before requeueing, so the next call compares
        // against them.
        lastUpdateTime = now;
        lastItem = item;
        lastIndex = index;
        lastOffset = offset;
        lastDuration = position;

        // Any earlier message 2 is removed before posting a new one delayed by Integer.MAX_VALUE
        // milliseconds.
        appHandler.removeMessages(2);
        appHandler.handler.sendEmptyMessageDelayed(2, 2147483647L);
    }
}
