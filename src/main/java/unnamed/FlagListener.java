/*
 * Callback interface that receives a boolean visibility flag whenever it changes.
 */
package unnamed;

public interface FlagListener {
    void onVisibilityChanged(boolean visible);
}
