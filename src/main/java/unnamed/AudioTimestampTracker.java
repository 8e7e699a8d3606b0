/*
 * Bundles an AudioTrack with its own AudioTimestamp instance and public frame, time and flag
 * fields; only the track and timestamp are set on construction, so every counter starts at zero
 * and the flag false.
 */
package unnamed;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

public final class AudioTimestampTracker {
    public final AudioTrack audioTrack;
    public final AudioTimestamp audioTimestamp;
    public long baseFrame;
    public long previousTimestampFrame;
    public long previousTimestampTimeNs;
    public boolean hasSeenNonZeroTimestamp;
    public long lastFrozenTimestamp;

    public AudioTimestampTracker(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
        this.audioTimestamp = new AudioTimestamp();
    }
}
