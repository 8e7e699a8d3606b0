/*
 * Forwards start and stop events to the listener set given at construction, each as a shared
 * singleton callback passed to notifyListeners.
 */
package unnamed;

import java.util.Set;

public final class ConnectionCallbacks extends ViewListenerBase implements LifecycleCallbacks {
    @Override
    public final void onStart() {
        notifyListeners(StartCallback.INSTANCE);
    }

    @Override
    public final void onStop() {
        notifyListeners(StopCallback.INSTANCE);
    }

    public ConnectionCallbacks(Set set) {
        super(set);
    }
}
