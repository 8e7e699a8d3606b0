/*
 * Holds the suspended state of UiEffectCollector.emit: on resumption it stores the result, sets
 * the top bit of label, and calls emit again with itself so emit can continue from its saved
 * label.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper3 extends ContinuationImpl {
    public final UiEffectCollector owner;
    public Object result;
    public int label;

    public ContinuationWrapper3(UiEffectCollector owner, CoroutineContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
