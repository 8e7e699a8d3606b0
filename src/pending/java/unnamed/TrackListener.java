/*
 * Callback taking a tr9 target and a boolean value on each change.
 */
package unnamed;

public interface TrackListener {
    void onChanged(tr9 target, boolean value);
}
