/*
 * Callback told of a changed int value, or of a reset.
 */
package unnamed;

public interface SystemBarsCallback {
    void onChanged(int value);

    void onReset();
}
