/*
 * Continuation for GapTelemetryUploader.runSafely: when resumed it stores the result and calls
 * runSafely again, passing itself.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation5 extends ContinuationImpl {
    public PriorityLevel pageHolder;
    public Object result;
    public final GapTelemetryUploader uploader;
    public int label;

    public ResumeContinuation5(GapTelemetryUploader uploader, ContinuationImpl continuation) {
        super(continuation);
        this.uploader = uploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks the call as a resumption, letting runSafely pick up
        // from the state kept in this object.
        this.label |= Integer.MIN_VALUE;
        return this.uploader.runSafely(null, null, this);
    }
}
