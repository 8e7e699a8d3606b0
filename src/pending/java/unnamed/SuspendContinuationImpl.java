package unnamed;

public final class SuspendContinuationImpl extends Continuation2 {
    public CharSequence input;
    public long offset;
    public Object cursor;
    public Object result;
    public final CachedTextClassifier owner;
    public MutexLock settings;
    public int label;

    public SuspendContinuationImpl(CachedTextClassifier classifier, Continuation2 continuation) {
        super(continuation);
        this.owner = classifier;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters classify with null and zero arguments, passing this continuation with its
        // stored fields and a flagged label.
        return this.owner.classify(null, 0L, null, this);
    }
}
