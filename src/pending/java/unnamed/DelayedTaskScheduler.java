/*
 * Runs runnables after a delay. Each one is kept as a PendingTask keyed by its future, and on
 * first use the scheduler starts listening for foreground changes. When the app comes to the
 * foreground, a task built over this scheduler runs on executor.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedTaskScheduler implements ForegroundListener {
    public final ScheduledExecutorService scheduler;
    public final TaskExecutor executor;

    /**
     * Guarded by this object's lock in postDelayed, so any other access needs the same lock.
     */
    public final HashMap pendingTasks = new HashMap<ScheduledFuture, PendingTask>();
    public boolean scheduled = false;

    public DelayedTaskScheduler(ScheduledExecutorService scheduler, TaskExecutor executor) {
        this.scheduler = scheduler;
        this.executor = executor;
    }

    @Override
    public final void onForegroundChanged(boolean foreground) {
        if (foreground) {
            executor.execute(new SchedulerTask(14, this));
        }
    }

    public final void postDelayed(long delayMillis, Runnable runnable) {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        synchronized (this) {
            // Registers with app state only once, however many tasks are posted.
            if (!this.scheduled) {
                ServiceRegistry.instance.appState.addListener(this);
                this.scheduled = true;
            }
            ServiceRegistry.instance.getClass();
            // This is a wall-clock due time: a 500 ms delay posted at 1000 gives runAt 1500.
            long runAt = delayMillis + System.currentTimeMillis();
            PendingTask task = new PendingTask(this, runnable, runAt);

            final ScheduledFuture future = scheduler.schedule(new SchedulerTask(13, task), delayMillis, unit);
            // The future is attached to the task and stored in the map while the lock is still
            // held.
            task.future = future;

            pendingTasks.put(future, task);
        }
    }
}
