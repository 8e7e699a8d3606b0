package unnamed;

import java.util.List;

/**
 * Starts a FetchTask for a stored request on the owner's service executor, records the scheduled
 * future in the owner's metrics, and returns it. The kind field only decides how the input is
 * cast. The input value itself never affects the request.
 */
public final class PremiumFetchAction implements AsyncStep {
    public final int kind;
    public final FetchOwner owner;
    public final FetchRequest request;

    public PremiumFetchAction(FetchOwner owner, FetchRequest request, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        switch (this.kind) {
            // Kind 0 expects a Void input and any other kind a List; input of another type throws
            // ClassCastException before anything is scheduled.
            case 0: {
                Void ignored = (Void) input;
                FetchService fetchService = this.owner.service;
                FetchRequest request = this.request;
                PendingFuture schedule = TaskScheduler.schedule(fetchService.executor, new FetchTask(13, fetchService, request));
                // The metrics get the same future that is returned, so both refer to one task.
                this.owner.metrics.record(20303, schedule);
                return schedule;
            }
            default: {
                List items = (List) input;
                FetchService fetchService = this.owner.service;
                FetchRequest request = this.request;
                PendingFuture schedule = TaskScheduler.schedule(fetchService.executor, new FetchTask(13, fetchService, request));
                this.owner.metrics.record(20303, schedule);
                return schedule;
            }
        }
    }
}
