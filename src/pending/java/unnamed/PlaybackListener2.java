/*
 * Callbacks that report playback state changes and items being changed, added or removed.
 */
package unnamed;

public interface PlaybackListener2 {
    void setEnabled(boolean value);
    void onItemChanged(final PlaybackItem item);
    void setLoading(boolean isLoading);
    void onStart();
    void onItemAdded(PlaybackItem item);
    void onItemRemoved(PlaybackItem item);
}
