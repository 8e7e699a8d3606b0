/*
 * Lifecycle hooks whose onCreate, onPause and onResume default to doing nothing.
 */
package unnamed;

public interface LifecycleCallbacks2 {

    NoOpLifecycleCallbacks NO_OP_IMPL = new NoOpLifecycleCallbacks();

    default void onCreate() {
    }

    default void onPause() {
    }

    default void onResume() {
    }
}
