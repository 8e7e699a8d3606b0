/*
 * Playback-state source whose isReady is false unless overridden.
 */
package unnamed;

public interface StateSource {
    default boolean isReady() {
        return false;
    }

    void setListener(PlaybackParameters parameters);

    long getDuration();

    PlaybackParameters getState();
}
