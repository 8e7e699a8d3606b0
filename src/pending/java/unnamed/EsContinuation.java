/*
 * Resume state for EsOwner.execute: on resume it stores the result, sets the sign bit of label and
 * calls execute again with itself.
 */
package unnamed;

public final class EsContinuation extends ContinuationBase {

    public final EsOwner owner;
    public int label;
    public Object result;

    public EsContinuation(EsOwner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        return owner.execute(null, null, this);
    }

}
