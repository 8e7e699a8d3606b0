/*
 * Pairs a pending layout request's entries list and dispatcher, both held by reference, with the
 * callback to notify. dirty starts false.
 */
package unnamed;

import java.util.List;

public final class PendingLayoutState {
    public boolean dirty;
    public final LayoutDispatcher dispatcher;
    public final List entries;
    public final LayoutCallback callback;

    public PendingLayoutState(PendingLayoutRequest pendingLayoutRequest, LayoutCallback callback) {
        this.entries = pendingLayoutRequest.pendingEntries;
        this.callback = callback;
        this.dispatcher = pendingLayoutRequest.dispatcher;
    }
}
