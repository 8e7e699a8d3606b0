/*
 * Checked exception with a message and, in the second form, the throwable that caused it.
 */
package unnamed;

public final class ContentAdException extends Exception {

    public ContentAdException(String message) {
        super(message);
    }

    public ContentAdException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
