/*
 * Bundles a request, its callback and an absolute deadline on the elapsedRealtime clock. For
 * example, creating one at 10000 ms with a duration of 500 sets the deadline to 10500.
 */
package unnamed;

import android.os.SystemClock;

public final class TimedRequest {
    public final long deadlineMillis;
    public final RequestCallback listener;
    public final Source request;

    public TimedRequest(Source source, long durationMs, RequestCallback callback) {
        this.request = source;
        // A null callback makes the constructor throw NullPointerException here, before any field
        // that depends on it is set.
        callback.getClass();
        this.listener = callback;
        this.deadlineMillis = SystemClock.elapsedRealtime() + durationMs;
    }
}
