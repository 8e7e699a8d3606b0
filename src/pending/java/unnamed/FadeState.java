/*
 * Computes a time-based alpha that is 0 before startTime and ramps up to 0.5 during fade-in. From
 * a non-negative fadeOutStart onward it ramps from 1 - targetAlpha up to 1.
 */
package unnamed;

public final class FadeState {
    public float startValue;
    public float endValue;
    public int fadeInDuration;
    public int fadeOutDuration;
    public long fadeOutStart;
    public long startTime;
    public int repeatCount;
    public long lastTime;
    public float targetAlpha;

    public final float alphaAt(long t) {
        if (t < startTime) return 0f;
        if (fadeOutStart >= 0L && t >= fadeOutStart) {
            float p = NumberRanges.clamp(((float) (t - fadeOutStart)) / fadeOutDuration, 0f, 1f);
            // Example: with targetAlpha 0.6 halfway through the fade-out, p = 0.5 gives 0.4 + 0.3
            // = 0.7.
            return (1f - targetAlpha) + targetAlpha * p;
        }
        float p = NumberRanges.clamp(((float) (t - startTime)) / fadeInDuration, 0f, 1f);
        return 0.5f * p;
    }
}
