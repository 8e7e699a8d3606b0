/*
 * Lifecycle callback interface whose methods all default to doing nothing, so implementers
 * override only what they need.
 */
package unnamed;

public interface SessionCallbacks {
    public static final NoOpListener DEFAULT_LISTENER = new NoOpListener();

    default void onDestroy() {
    }

    default void onEvent(LifecycleEvent lifecycleEvent) {
    }

    default void onStart() {
    }

    default void onStop() {
    }
}
