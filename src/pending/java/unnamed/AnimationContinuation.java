/*
 * Holds the suspended state of SpringAnimator.animateSpring: the saved animator, float and long
 * locals, the label and the last result.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AnimationContinuation extends ContinuationImpl {
    public SpringAnimator L$0;
    public float F$0;
    public float F$1;
    public float F$2;
    public float F$3;
    public int label;
    public long J$0;
    public long J$1;
    public long J$2;
    public Object result;
    public final SpringAnimator this$0;

    public AnimationContinuation(SpringAnimator springAnimator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = springAnimator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this entry as a resumption; animateSpring gets zero
        // arguments along with this continuation, which carries the saved values.
        this.label |= Integer.MIN_VALUE;
        return SpringAnimator.animateSpring(this.this$0, 0L, 0L, 0.0f, 0.0f, this);
    }
}
