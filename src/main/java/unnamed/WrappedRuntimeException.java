/*
 * Runtime exception that wraps a failure together with the DbLifecycleEvent during which it was
 * raised.
 */
package unnamed;

public final class WrappedRuntimeException extends RuntimeException {
    public final DbLifecycleEvent callbackName;
    public final Throwable cause;

    public WrappedRuntimeException(DbLifecycleEvent callbackName, Throwable cause) {
        super(cause);
        this.callbackName = callbackName;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
