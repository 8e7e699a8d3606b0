/*
 * Continuation for KeyedLoader.load that keeps the call's suspended locals. On resume it stores
 * the result and calls load again, passing itself.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SuspendResultWrapper extends qf1 {
    public Object result;
    public int label;
    public String key;
    public Function1 block;
    public final KeyedLoader owner;

    public SuspendResultWrapper(KeyedLoader owner, qf1 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // Flags the state machine as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, null, this);
    }
}
