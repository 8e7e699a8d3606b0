/*
 * Lifecycle listener that only acts on cancelAll; onStart and onStop do nothing. On cancel it
 * walks the queued entries, removes each listener from the shared set and then cancels that
 * listener.
 */
package unnamed;

import java.util.Set;

public final class ListenerRegistryCleaner implements LifecycleListener {
    public final Set listeners;
    public final CommandQueue pendingRemovals;

    public ListenerRegistryCleaner(Set set) {
        this.listeners = set;
        // The backing array starts with room for 16 entries.
        this.pendingRemovals = new CommandQueue(new ListenerEntry[16]);
    }

    @Override // unnamed.LifecycleListener
    public final void onStart() {
    }

    @Override // unnamed.LifecycleListener
    public final void onStop() {
    }

    @Override // unnamed.LifecycleListener
    public final void cancelAll() {
        CommandQueue commandQueue = this.pendingRemovals;
        Object[] objArr = commandQueue.items;
        int i = commandQueue.size;
        // Only the first size slots are read. The queue itself is not emptied, so a second call to
        // cancelAll walks the same entries again.
        for (int i2 = 0; i2 < i; i2++) {
            LifecycleListener lifecycleListener = ((ListenerEntry) objArr[i2]).listener;
            this.listeners.remove(lifecycleListener);
            lifecycleListener.cancelAll();
        }
    }
}
