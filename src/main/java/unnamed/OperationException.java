/*
 * Checked exception that is either built empty or wraps a cause.
 */
package unnamed;

public final class OperationException extends Exception {

    public OperationException() {
        }

        public OperationException(Throwable cause) {
            super(cause);
        }
}
