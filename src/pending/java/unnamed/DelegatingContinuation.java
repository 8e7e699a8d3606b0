package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegatingContinuation extends ContinuationImpl {

    public float progress;
    public CoroutineScope4 scope;
    public int resumeState;
    public final ScrollableDragger owner;
    public FloatHolder dispatcher;
    public Object input;

    public DelegatingContinuation(ScrollableDragger scrollableDragger, ContinuationImpl continuation) {
        this.owner = scrollableDragger;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Sets the sign bit of resumeState and keeps its lower bits. fling is then re-entered with
        // this continuation and null or zero arguments.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.fling(null, null, 0.0f, 0.0f, this);
    }
}
