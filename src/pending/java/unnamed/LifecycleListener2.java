/*
 * Base listener with empty lifecycle and message callbacks; subclasses override only those they
 * need.
 */
package unnamed;

public abstract class LifecycleListener2 {

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onMessage(ListenerEvent event) {
    }
}
