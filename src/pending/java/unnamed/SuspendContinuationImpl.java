/*
 * Saves the state of a suspended classify call on a CachedTextClassifier, keeping the input,
 * offset, cursor and lock across suspension. On resume it stores the result and sets bit 31 of
 * label. It then calls classify again with itself.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationImpl extends ContinuationImpl {
    public CharSequence input;
    public long offset;
    public Object cursor;
    public Object result;
    public final CachedTextClassifier owner;
    public MutexLock settings;
    public int label;

    public SuspendContinuationImpl(CachedTextClassifier classifier, ContinuationImpl continuation) {
        super(continuation);
        this.owner = classifier;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Null and 0 are passed in place of the real arguments, whose values stay in this object's
        // fields.
        return this.owner.classify(null, 0L, null, this);
    }
}
