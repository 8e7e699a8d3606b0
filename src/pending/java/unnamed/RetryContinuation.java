/*
 * Carries resume state for SizeParser.resolve: a view model reference, the last result and a
 * label. Resuming stores the result, sets the label's top bit and re-enters resolve with this
 * continuation.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationBase {
    public ViewModelState viewModel;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return SizeParser.resolve(null, 0.0f, null, this);
    }

    public RetryContinuation(ContinuationImpl continuation2) {
        super(continuation2);
    }
}
