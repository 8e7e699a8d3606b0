package unnamed;

/**
 * Three callbacks: a timed tick, a boolean-returning event check, and progress.
 */
public interface TimingCallback {
    void onTick(long elapsedUs);

    boolean onEvent(ExtractorInput2 events, long timeUs);

    void onProgress(int progress, long elapsedUs);
}
