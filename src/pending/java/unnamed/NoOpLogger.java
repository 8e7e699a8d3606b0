/*
 * Logger that discards every message. withCause and flush return the same instance, so chained
 * calls stay on this one.
 */
package unnamed;

public final class NoOpLogger implements LogSink, LogApi {
    @Override
    public final void log(String message, Object[] args) {
    }

    @Override
    public final LogApi withCause(Throwable cause) {
        return this;
    }

    @Override
    public final LogApi flush() {
        return this;
    }
}
