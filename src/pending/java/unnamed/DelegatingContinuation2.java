/*
 * Continuation that resumes GeniusResourceRepo.loadResourceList and carries the resumed result and
 * a flags word for that method.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegatingContinuation2 extends ContinuationImpl {

    public final GeniusResourceRepo owner;
    public Object result;
    public int continuationFlags;

    public DelegatingContinuation2(GeniusResourceRepo owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the result and sets the top bit before re-entering loadResourceList with this
        // same object.
        this.continuationFlags |= Integer.MIN_VALUE;
        return this.owner.loadResourceList(this);
    }
}
