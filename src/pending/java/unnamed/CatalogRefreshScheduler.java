/*
 * Queues one delayed catalog work item per process. schedule() checks and sets the static flag
 * under the class lock, so repeated or concurrent calls queue it at most once. The work is nested:
 * WorldRoidAccessibilityService around this scheduler, then RescheduleTask with the executor and
 * interval, then a callable submitted to scheduledExecutor after the interval; the resulting
 * future gets a TaskRunnable listener run through SameThreadExecutor.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class CatalogRefreshScheduler implements Schedulable {

    /**
     * Static, so every instance shares it; nothing in this class clears it.
     */
    public static boolean scheduled;
    public final Supplier provider;
    public final int intervalMinutes;

    public CatalogRefreshScheduler(Supplier cacheSupplier) {
        this.provider = cacheSupplier;
        // Math.max(5, 10) is always 10, so the delay is 10 minutes.
        this.intervalMinutes = Math.max(5, 10);
    }

    @Override
    public final void schedule() {
        synchronized (CatalogRefreshScheduler.class) {
            if (!scheduled) {
                WorldRoidAccessibilityService task = new WorldRoidAccessibilityService(this);
                long intervalMinutes = this.intervalMinutes;
                TimeUnit timeUnit = TimeUnit.MINUTES;

                // The supplier must yield a SchedulingExecutor, or this cast throws.
                SchedulingExecutor supplier = (SchedulingExecutor) provider.get();
                RescheduleTask runnable = new RescheduleTask(this, task, supplier, intervalMinutes);

                ScheduledCallableTask scheduledExecutorService = new ScheduledCallableTask(Executors.callable(runnable, null));
                ScheduledFuture scheduledFuture = supplier.scheduledExecutor.schedule(scheduledExecutorService, intervalMinutes, timeUnit);
                ScheduledTaskFuture pendingScheduledExecutorSubmitter = new ScheduledTaskFuture(scheduledExecutorService, scheduledFuture);
                TaskRunnable task2 = new TaskRunnable(1, pendingScheduledExecutorSubmitter);

                SameThreadExecutor executor = SameThreadExecutor.INSTANCE;
                pendingScheduledExecutorSubmitter.addListener(task2, executor);
                scheduled = true;
            }
        }
    }

}
