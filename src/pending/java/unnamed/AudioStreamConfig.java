/*
 * Bundles the track format, encoder and renderer for one audio stream, along with mutable position
 * and session fields. A TrueHdRechunker is created only for the audio/true-hd MIME type; a null or
 * different type leaves the field null without throwing.
 */
package unnamed;

public final class AudioStreamConfig {
    public final AudioTrackFormatHolder format;
    public final AudioEncoder encoder;
    public final AudioRenderer sink;
    public final TrueHdRechunker trueHdRechunker;
    public int position;
    public TrackSession session;

    public AudioStreamConfig(AudioTrackFormatHolder format, AudioEncoder encoder, AudioRenderer sink) {
        this.format = format;
        this.encoder = encoder;
        this.sink = sink;
        this.trueHdRechunker = "audio/true-hd".equals(format.trackFormat.sampleMimeType) ? new TrueHdRechunker(0) : null;
    }
}
