/*
 * Works in one of two modes, chosen by the constructor and stored in kind. Kind 0 is a stopwatch:
 * start and toString read a TickSource, and the readings are treated as nanoseconds. Kind 1 is a
 * playback clock: it measures with SystemClock.elapsedRealtime in milliseconds and converts it to
 * microseconds scaled by a PlaybackSpeed. The ticker field holds the TickSource in kind 0 and the
 * PlaybackSpeed in kind 1, and each use casts it, so calls from the other mode fail. In kind 1
 * ticker starts null, so setPlaybackSpeed must run before getPositionUs is called while running.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class Stopwatch implements PlaybackClock {

    public final int kind;
    public Object ticker;
    /**
     * Accumulated time up to startTick; in playback mode it holds microseconds, as setElapsed and
     * getPositionUs use it.
     */
    public long elapsedNanos;
    public long startTick;
    public boolean running;

    public Stopwatch(TickSource ticker) {
        kind = 0;
        if (ticker == null) {
            NullCheckLogger.reportNull("ticker");
            // throw null throws a NullPointerException after the null has been reported.
            throw null;
        } else {
            this.ticker = ticker;
        }
    }

    public Stopwatch() {
        kind = 1;
    }

    public void setElapsed(long elapsed) {
        elapsedNanos = elapsed;

        if (running) {
            // Restarts the measurement from now so the new base is not added to time already
            // counted.
            long startTick = SystemClock.elapsedRealtime();
            this.startTick = startTick;
        }
    }

    @Override
    public void setPlaybackSpeed(PlaybackSpeed clockConfig) {
        if (running) {
            // Folds time run at the old speed into the base before switching, so the new speed
            // applies only from this point on.
            long elapsedTime = getPositionUs();
            setElapsed(elapsedTime);
        }
        ticker = clockConfig;
    }

    public void start() {
        if (!this.running) {
            startTick = kind == 0 ? ((TickSource)ticker).read() : SystemClock.elapsedRealtime();
            this.running = true;
        } else {
            // A second start goes to Logger2.illegalState instead of moving startTick.
            Logger2.illegalState("This stopwatch is already running.");
        }
    }

    @Override
    public long getPositionUs() {
        long elapsedTime = elapsedNanos;

        if (running) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long deltaTime = elapsedRealtime - startTick;

            PlaybackSpeed clock = (PlaybackSpeed) ticker;

            if (clock.speed == 1.0f) {
                // At speed 1 the milliseconds convert directly; otherwise they are scaled, for
                // example 2000 ms with scaledUsPerMs 1500 adds 3,000,000 us, and the cast cuts off
                // any fraction.
                deltaTime = EmptyStringHolder.msToUs(deltaTime);
            } else {
                deltaTime = (long) (deltaTime * clock.scaledUsPerMs);
            }

            elapsedTime += deltaTime;
        }

        return elapsedTime;
    }

    @Override
    public PlaybackSpeed getPlaybackSpeed() {
        return (PlaybackSpeed) ticker;
    }

    @Override
    public String toString() {
        // Playback mode falls back to Object.toString.
        if (kind != 0) return super.toString();
        long elapsedNanos = running
                ? ((TickSource) ticker).read() - startTick + this.elapsedNanos
                : this.elapsedNanos;

        TimeUnit unit = TimeUnit.NANOSECONDS;

        TimeUnit selectedUnit;
        // Picks the largest unit with at least one whole count: 90,000,000,000 ns / 60,000,000,000
        // is 1, so MINUTES, and the value becomes 1.5.
        if (elapsedNanos / 86400000000000L > 0L) {
            selectedUnit = TimeUnit.DAYS;
        } else if (elapsedNanos / 3600000000000L > 0L) {
            selectedUnit = TimeUnit.HOURS;
        } else if (elapsedNanos / 60000000000L > 0L) {
            selectedUnit = TimeUnit.MINUTES;
        } else if (elapsedNanos / 1000000000L > 0L) {
            selectedUnit = TimeUnit.SECONDS;
        } else if (elapsedNanos / 1000000L > 0L) {
            selectedUnit = TimeUnit.MILLISECONDS;
        } else if (elapsedNanos / 1000L > 0L) {
            selectedUnit = TimeUnit.MICROSECONDS;
        } else {
            selectedUnit = unit;
        }

        // %.4g keeps four significant digits, so 1.5 prints as 1.500, and Locale.ROOT keeps '.' as
        // the decimal point whatever the device locale.
        String value = String.format(Locale.ROOT, "%.4g", elapsedNanos / (double) unit.convert(1L, selectedUnit));

        String unitString;
        switch (selectedUnit) {
            case NANOSECONDS:
                unitString = "ns";
                break;
            case MICROSECONDS:
                unitString = "\u03bcs"; // μs
                break;
            case MILLISECONDS:
                unitString = "ms";
                break;
            case SECONDS:
                unitString = "s";
                break;
            case MINUTES:
                unitString = "min";
                break;
            case HOURS:
                unitString = "h";
                break;
            case DAYS:
                unitString = "d";
                break;
            default:
                // Not reachable, since selectedUnit is always one of the seven units above.
                throw new AssertionError();
        }

        return JsonParser.concat(value, " ", unitString);
    }

}
