/*
 * Continuation shared by two owners. When built with a ScrollableDragger it re-enters fling; when
 * built with a ListLoader it re-enters load. invokeSuspend stores the resumed value, sets the sign
 * bit of the matching state field and calls the owner's method again with this continuation. Each
 * constructor leaves the other owner null.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegatingContinuation extends ContinuationImpl {

    public float progress;
    public CoroutineScope4 scope;
    public int resumeState;
    public final ScrollableDragger owner;
    public FloatHolder dispatcher;
    public Object input;
    // ListLoader.load's continuation (the second copy's fields)
    public Object result;
    public int label;
    public final ListLoader loader;

    public DelegatingContinuation(ScrollableDragger scrollableDragger, ContinuationImpl continuation) {
        super(continuation);
        this.owner = scrollableDragger;
        this.loader = null;
    }

    public DelegatingContinuation(ListLoader owner, Continuation continuation) {
        super(continuation);
        this.owner = null;
        this.loader = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Exactly one of loader and owner is non-null, so this check alone decides which method is
        // re-entered and which fields are written.
        if (this.loader != null) {
            this.result = obj;
            this.label |= Integer.MIN_VALUE;
            return this.loader.load(null, this);
        }
        this.input = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.fling(null, null, 0.0f, 0.0f, this);
    }
}
