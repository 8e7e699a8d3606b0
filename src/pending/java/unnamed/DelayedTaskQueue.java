/*
 * Schedules runnables on a ScheduledExecutorService and keeps each pending one in a map keyed by
 * its future. The first postDelayed call registers this queue with the app's listener registry.
 * After that, each state change that reports true hands a TaskRunnable built over this queue to
 * the dispatcher.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedTaskQueue implements StateListener {
    public final HashMap pendingTasks = new HashMap<>();
    public final TaskExecutor2 dispatcher;
    public final ScheduledExecutorService executor;
    public boolean scheduled = false;

    public DelayedTaskQueue(ScheduledExecutorService executor, TaskExecutor2 dispatcher) {
        this.executor = executor;
        this.dispatcher = dispatcher;
    }

    public final void postDelayed(long delayMs, Runnable runnable) {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Registration, scheduling and the map insert all happen under one lock, so two threads
        // posting at once register the queue only once.
        synchronized (this) {
            if (!scheduled) {
                AppConfig.instance.listenerRegistry.register(this);
                scheduled = true;
            }
            AppConfig.instance.getClass();
            // The deadline is wall-clock time plus the delay; for example, delayMs 500 gives now +
            // 500, and it is kept on the entry next to the future.
            long deadline = System.currentTimeMillis() + delayMs;
            TaskEntry task = new TaskEntry(this, runnable, deadline);
            ScheduledFuture future = executor.schedule(new TaskRunnable(4, task), delayMs, unit);
            // The future is stored on the entry before the entry goes into the map under that same
            // future.
            task.future = future;
            pendingTasks.put(future, task);
        }
    }

    @Override
    public final void onStateChanged(boolean state) {
        // A state change that reports false is ignored.
        if (state) {
            TaskRunnable task = new TaskRunnable(5, this);
            dispatcher.execute(task);
        }
    }
}
