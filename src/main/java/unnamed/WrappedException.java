/*
 * Checked exception built either with no cause or wrapping a given throwable as its cause.
 */
package unnamed;

public final class WrappedException extends Exception {
    public WrappedException() {
    }

    public WrappedException(Throwable th) {
        super(th);
    }
}
