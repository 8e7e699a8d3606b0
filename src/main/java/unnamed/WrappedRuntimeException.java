package unnamed;

public final class WrappedRuntimeException extends RuntimeException {
    public final DbLifecycleEvent errorType;
    public final Throwable cause;

    public WrappedRuntimeException(DbLifecycleEvent eventType, Throwable th) {
        super(th);
        this.errorType = eventType;
        this.cause = th;
    }

    /**
     * Returns the throwable given at construction, the same one passed to super.
     */
    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
