/*
 * Adds reset and update callbacks to BaseCallbacks; update receives source and data.
 */
package unnamed;

public interface ViewCallbacks extends BaseCallbacks {
    void onReset();

    void onUpdate(UpdateSource source, UpdateData data);
}
