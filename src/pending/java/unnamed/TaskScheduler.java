/*
 * Handles a task when its result carries info with a payload. start builds an AsyncStep of kind 4
 * holding this scheduler, the result, the request and an IndexedFunction, then chains it through
 * SourceUtils.transformAsync from the ImmediateSource.EMPTY constant on the executor. A completion
 * listener is attached on the same executor, and the chained source is returned. enabled is read
 * once, from remote config, when the scheduler is built.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskScheduler implements TaskHandler {

    public final Executor executor;
    public final PrimaryComponent primary;
    public final CacheComponent cache;
    public final TaskTracker tracker;
    public final SourceComponent source;
    public final ResultSink sink;
    public final boolean enabled;
    public final SchedulingPolicy policy;
    public final EventDispatcher dispatcher;
    public final SecondaryComponent secondary;

    public TaskScheduler(PrimaryComponent primary, Executor executor, SecondaryComponent secondary, ResultSink sink, SourceComponent source, CacheComponent cache, SchedulingPolicy policy, TaskTracker tracker, EventDispatcher dispatcher) {
        this.primary = primary;
        this.executor = executor;
        this.secondary = secondary;
        this.sink = sink;
        this.source = source;
        this.cache = cache;
        // Unboxing a missing flag throws NullPointerException here, and a value that is not a
        // Boolean fails the cast, so the config must define this key before construction.
        enabled = (Boolean) RemoteConfigHolder.instance.flags.get(RemoteConfigKeys.SCHEDULER_ENABLED);
        this.policy = policy;
        this.tracker = tracker;
        this.dispatcher = dispatcher;
    }

    @Override
    public final boolean canHandle(TaskRequest request, TaskResult result) {
        TaskInfo info = result.info;
        // Both the result's info and that info's payload must be non-null.
        return (info != null) && (info.payload != null);
    }

    @Override
    public final Source start(TaskRequest request, TaskResult result) {
        IndexedFunction taskTaker = new IndexedFunction(7);
        ImmediateSource completed = ImmediateSource.EMPTY;

        // Request, result and taskTaker reach the chained work only through this step object.
        AsyncStep scheduler = new AsyncStep(this, result, request, taskTaker, 4);
        Executor executor = this.executor;
        BaseSource networkSource = SourceUtils.transformAsync(completed, scheduler, executor);

        // The listener is registered on the same executor that runs the step.
        networkSource.addListener(new IndexedRunnable(9), executor);

        return networkSource;
    }
}
