/*
 * Tracks users of an event loop in useCount and keeps a lazily created first-in, first-out queue
 * of ue2 tasks, which processNextTask drains one per call.
 */
package unnamed;

import androidx.room.util.CursorUtil;

public abstract class EventLoopBase extends qr1 {
    public static final int INITIAL;
    public long useCount;
    public boolean shutdownRequested;
    public PopupQueue taskQueue;

    static {
        INITIAL = 0;
    }

    public final void decrementUseCount(boolean z) {
        // True moves the count by 2^32 and false by 1, keeping plain uses in the low 32 bits while
        // they stay below 2^32. Shutdown runs once the count is zero or below, but only after a
        // false increment has set shutdownRequested; incrementUseCount(false) then
        // decrementUseCount(false) reaches 0 and shuts down.
        if ((this.useCount -= z ? 4294967296L : 1L) <= 0L && this.shutdownRequested) {
            shutdown();
        }
    }

    public final void enqueueTask(ue2 task) {
        PopupQueue queue = this.taskQueue;
        if (queue == null) {
            queue = new PopupQueue();
            this.taskQueue = queue;
        }
        queue.addLast(task);
    }

    public final void incrementUseCount(boolean z) {
        this.useCount += z ? 4294967296L : 1L;
        if (!z) {
            this.shutdownRequested = true;
        }
    }

    public final boolean processNextTask() {
        ue2 task;
        PopupQueue queue = this.taskQueue;
        // Returns false for both a missing queue and an empty one; the task is removed before it
        // runs, so one that throws is not run again.
        if (queue == null || (task = (ue2) (queue.isEmpty() ? null : queue.removeFirst())) == null) {
            return false;
        }
        task.run();
        return true;
    }

    public abstract long nextTime();

    @Override
    public final qr1 l0(int i) {
        CursorUtil.r(1);
        return this;
    }

    public abstract void shutdown();
}
