/*
 * Continuation state for ImageSource.loadImage. Resuming it stores the incoming result and calls
 * loadImage again with this same object.
 */
package unnamed;

public final class ResultContinuation extends ContinuationBase {
    public ImageSource outerState;
    public Object result;
    public int label;
    public final ImageSource owner;

    public ResultContinuation(ImageSource owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Only the sign bit is set; the lower bits of label keep their value.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadImage(this);
    }
}
