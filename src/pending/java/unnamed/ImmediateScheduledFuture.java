/*
 * Scheduled future that always reports zero delay and compares as earlier than any Delayed; all
 * other behaviour comes from TaskFuture.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ImmediateScheduledFuture extends TaskFuture implements ScheduledFuture {
    public ImmediateScheduledFuture(int flags, Object context) {
        super(flags, context);
    }

    @Override
    public final int compareTo(Object o) {
        Delayed delayed = (Delayed) o;
        return -1;
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return 0L;
    }
}
