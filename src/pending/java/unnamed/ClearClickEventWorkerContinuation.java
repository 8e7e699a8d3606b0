/*
 * Suspension state for ClearClickEventWorker.doWork: the public fields keep that method's values
 * between resumptions, and resuming re-enters doWork with this same object.
 */
package unnamed;

import com.dalsaren.worldroid.work.ClearClickEventWorker;

public final class ClearClickEventWorkerContinuation extends ContinuationBase {
    public final ClearClickEventWorker worker;
    public String sessionToken;
    public int savedInt;
    public int label;
    public ClickSession session;
    public ClickRequest request;
    public DecoderHolder response;
    public ClickContext context;
    public Object result;

    public ClearClickEventWorkerContinuation(ClearClickEventWorker clearClickEventWorker, ContinuationBase continuationBase) {
        super(continuationBase);
        this.worker = clearClickEventWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value and sets the sign bit of label, then hands this object back to
        // doWork.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
