/*
 * Callbacks for something becoming hidden and becoming shown again.
 */
package unnamed;

public interface LifecycleListener {
    void onHide();

    void onShow();
}
