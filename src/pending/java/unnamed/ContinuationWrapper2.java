package unnamed;

public final class ContinuationWrapper2 extends Continuation2 {
	public int label;
	public SessionEntry savedEntry;
	public Object result;
	public final SessionEntry owner;

	public ContinuationWrapper2(SessionEntry owner, Continuation2 completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// high bit marks the call as resumed
		this.label |= Integer.MIN_VALUE;
		return this.owner.process(null, null, this);
	}
}
