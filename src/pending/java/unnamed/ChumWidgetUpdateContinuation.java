/*
 * Saved-state frame for a suspending ChumWidgetUpdateWorker.doWork call. Its fields keep locals
 * across suspension, and invokeSuspend stores the resumed result, flags the label and re-enters
 * doWork with this same frame.
 */
package unnamed;

import com.dalsaren.worldroid.work.ChumWidgetUpdateWorker;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChumWidgetUpdateContinuation extends ContinuationImpl {
    public WorkState savedState;
    public Object result;
    public int index;
    public int label;
    public int count;
    public final ChumWidgetUpdateWorker worker;

    public ChumWidgetUpdateContinuation(ChumWidgetUpdateWorker worker, ContinuationImpl completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
