/*
 * Callback contract with a single notification that takes no arguments.
 */
package unnamed;

public interface Listener {
    void onFinished();
}
