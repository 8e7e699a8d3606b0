/*
 * Keeps frame, drop and error counters plus event statistics, all starting at zero, with start and
 * last times read from the system clock.
 */
package unnamed;

public final class TimingSession {
    public final EventStats stats;
    public int errorCount;
    public int frameCount;
    public long lastTimeMillis;
    public int dropCount;
    public final long startTimeMillis;

    public TimingSession() {
        this.stats = new EventStats();
        this.frameCount = 0;
        this.dropCount = 0;
        this.errorCount = 0;
        AppConfig.clock.getClass();
        this.startTimeMillis = System.currentTimeMillis();
        // Start and last time begin equal, so no time has passed until lastTimeMillis is updated.
        this.lastTimeMillis = this.startTimeMillis;
    }
}
