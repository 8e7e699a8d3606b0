/*
 * Continuation state for a suspending call to the owner's process method, keeping its label, saved
 * entry and result between resumptions.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper2 extends ContinuationImpl {
	public int label;
	public SessionEntry savedEntry;
	public Object result;
	public final SessionEntry owner;

	public ContinuationWrapper2(SessionEntry owner, ContinuationImpl completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// high bit marks the call as resumed
		this.label |= Integer.MIN_VALUE;
		// Re-enters process with this continuation; the two other arguments are passed as null.
		return this.owner.process(null, null, this);
	}
}
