/*
 * Holds the locals of MediaComposeUtils.runSearchLoop while it is suspended. invokeSuspend saves
 * the resumed result, sets the sign bit of suspendFlags to mark a resumption, and calls
 * runSearchLoop again with this object in place of real arguments.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LayoutSuspendContinuation extends ContinuationImpl {
    public p27 hasher;
    public Object result;
    public i35 state;
    public int suspendFlags;
    public n27 counter;
    public BitmapHolder holder;
    public int stage;
    public float valueA;
    public float valueB;
    public float valueC;
    public int count;
    public int width;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendFlags |= Integer.MIN_VALUE;
        return MediaComposeUtils.runSearchLoop(null, 0, 0, null, this);
    }

    public LayoutSuspendContinuation(of1 completion) {
        super(completion);
    }
}
