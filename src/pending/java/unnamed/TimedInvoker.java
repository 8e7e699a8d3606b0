/*
 * Replays TimedInvokerHelper.run with a captured id and timeout whenever it is invoked with a
 * composer. It forwards the captured changed flags with bit 0 set after passing them through
 * ComposeUtil.updateChangedFlags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimedInvoker implements Function2 {
    public final long timeoutMillis;
    public final int mode;
    public final int id;
    public final int changedFlags;

    public TimedInvoker(int id, int changedFlags, int mode, long timeoutMillis) {
        this.mode = mode;
        this.id = id;
        this.timeoutMillis = timeoutMillis;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int i = this.mode;
        pc1 composer = (pc1) arg1;
        ((Integer) arg2).intValue();
        // Both mode values reach the same call with the same arguments, so the result does not
        // depend on mode.
        switch (i) {
            case 0: {
                int updatedFlags = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
                TimedInvokerHelper.run(this.id, this.timeoutMillis, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updatedFlags = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
                TimedInvokerHelper.run(this.id, this.timeoutMillis, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
