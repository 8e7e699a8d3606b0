/*
 * Checked exception built only from a message and its underlying cause.
 */
package unnamed;

public final class AppCheckedException extends Exception {
    public AppCheckedException(String str, Throwable th) {
        super(str, th);
    }
}
