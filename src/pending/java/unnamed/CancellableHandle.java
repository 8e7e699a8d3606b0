/*
 * Job node linking a child to a parent job: a failure is pushed down to the child with getJob(), a
 * child's cancellation is forwarded to getJob(), and isCancelling always reports true.
 */
package unnamed;

public final class CancellableHandle extends JobNodeBase implements ChildJob {
    public final CancellationTarget childJob;

    public CancellableHandle(CancellationTarget childJob) {
        this.childJob = childJob;
    }

    @Override
    public final boolean childCancelled(Throwable cause) {
        return getJob().childCancelled(cause);
    }

    @Override
    public final boolean isCancelling() {
        return true;
    }

    @Override
    public final void onFailure(Throwable cause) {
        this.childJob.parentCancelled(getJob());
    }
}
