/*
 * Coroutine frame for UiEffectCollector.onResult: on resume it stores the result, flags itself as
 * resumed and re-enters onResult with itself as the continuation, passing null as the first
 * argument.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendState extends ContinuationImpl {
    
    public int label;
    public UriResult scope;
    public Object result;
    public final UiEffectCollector owner;
    
    public SuspendState(UiEffectCollector owner, ContinuationHandle completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(Object invoke) {
        this.result = invoke;
        // The high bit of label marks a resumed frame, so onResult can tell it apart from a fresh
        // call in the usual Kotlin coroutine state-machine pattern.
        this.label |= Integer.MIN_VALUE;
        return this.owner.onResult(null, this);
    }
    
}
