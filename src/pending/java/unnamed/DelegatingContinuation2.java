package unnamed;

public final class DelegatingContinuation2 extends Continuation2 {

    public final GeniusResourceRepo owner;
    public Object result;
    public int continuationFlags;

    public DelegatingContinuation2(GeniusResourceRepo owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.continuationFlags |= Integer.MIN_VALUE;
        return this.owner.loadResourceList(this);
    }
}
