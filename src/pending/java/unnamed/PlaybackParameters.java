/*
 * Holds a playback speed and pitch that must both be positive, plus a shared 1x DEFAULT. Equality
 * and hashing use the two floats, and speedMilli holds the speed in thousandths.
 */
package unnamed;

import java.util.Locale;

public final class PlaybackParameters {
    public static final PlaybackParameters DEFAULT;
    public final int speedMilli;
    public final float speed;
    public final float pitch;
    public PlaybackParameters(float speed, float pitch) {
        boolean positivePitch = true;
        // Each positivity test is handed to WidgetRenderer.checkStateNoMessage, so a speed or
        // pitch of zero or below fails that check.
        WidgetRenderer.checkStateNoMessage(speed > 0.0f);
        if (pitch <= 0.0f) {
            positivePitch = false;
        }
        WidgetRenderer.checkStateNoMessage(positivePitch);
        this.speed = speed;
        this.pitch = pitch;
        // Rounded to the nearest integer; for example, speed 1.5 gives 1500 and 0.25 gives 250.
        this.speedMilli = Math.round(speed * 1000.0f);
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object != null) {
                if (PlaybackParameters.class == object.getClass()) {
                    PlaybackParameters playbackParameters = (PlaybackParameters) object;
                    // Floats are compared exactly. speedMilli is left out because it follows from
                    // speed.
                    if (this.speed != playbackParameters.speed) {
                        return false;
                    }
                    if (this.pitch != playbackParameters.pitch) {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 17 and 31 scheme (527 = 17 × 31) over the raw bit patterns of both
        // floats.
        return ((527 + Float.floatToRawIntBits(this.speed)) * 31) + Float.floatToRawIntBits(this.pitch);
    }

    @Override
    public final String toString() {
        Object[] args = {this.speed, this.pitch};
        String tag = Names.tag;
        // Prints two decimals in the US locale; for example, DEFAULT prints speed=1.00,
        // pitch=1.00.
        return String.format(Locale.US, "PlaybackParameters(speed=%.2f, pitch=%.2f)", args);
    }

    static {
        DEFAULT = new PlaybackParameters(1.0f, 1.0f);
        Names.keyFor(0);
        Names.keyFor(1);
    }
}
