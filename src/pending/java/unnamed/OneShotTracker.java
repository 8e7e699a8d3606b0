/*
 * Fires the close event to the listener set at most once. The synchronized check-then-set means
 * concurrent callers cannot both fire it.
 */
package unnamed;

import java.util.Set;

public final class OneShotTracker extends ViewListenerBase {
    public boolean closed;

    public OneShotTracker(Set set) {
        super(set);
    }

    public final synchronized void closeOnce() {
        if (!this.closed) {
            fire(CloseEvents.CLOSE);
            this.closed = true;
        }
    }
}
