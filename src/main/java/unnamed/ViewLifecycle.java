/*
 * Contract for objects that can be paused and disposed.
 */
package unnamed;

public interface ViewLifecycle {
    void dispose();

    void pause();
}
