/*
 * Suspension state for SessionWorker.doWork: resuming stores the result, sets the sign bit of
 * label and calls doWork again with this same object.
 */
package unnamed;

import androidx.glance.session.SessionWorker;

public final class SessionWorkerContinuation extends ContinuationBase {
    public final SessionWorker worker;
    public int label;
    public Object result;

    public SessionWorkerContinuation(SessionWorker sessionWorker, ContinuationBase continuationBase) {
        super(continuationBase);
        this.worker = sessionWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
