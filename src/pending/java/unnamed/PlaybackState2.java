/*
 * Read-only view of playback timestamp, buffer and speed.
 */
package unnamed;

public interface PlaybackState2 {
    long getTimestamp();

    PlaybackBuffer getBuffer();

    float getSpeed();
}
