/*
 * A one-argument function that hands a FriendDatabase and the held handler to one of the owner's
 * two updaters, picked by mode, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectorFunction implements Function1 {
    public final int mode;
    public final FriendUpdater owner;
    public final FriendInfo2 handler;

    public SelectorFunction(FriendUpdater friendUpdater, FriendInfo2 friendInfo2, int i) {
        this.mode = i;
        this.owner = friendUpdater;
        this.handler = friendInfo2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 uses owner.primary. Every other mode, not only 1, uses owner.secondary.
        switch (this.mode) {
            case 0:
                FriendDatabase cache = (FriendDatabase) obj;
                this.owner.primary.update(cache, this.handler);
                return Unit.INSTANCE;
            default:
                FriendDatabase cache2 = (FriendDatabase) obj;
                this.owner.secondary.update(cache2, this.handler);
                return Unit.INSTANCE;
        }
    }
}
