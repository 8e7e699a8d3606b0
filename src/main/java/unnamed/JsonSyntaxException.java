/*
 * Unchecked exception for malformed JSON, built from a message, a cause, or both, each forwarded
 * unchanged to AppRuntimeException.
 */
package unnamed;

public final class JsonSyntaxException extends AppRuntimeException {

    private static final long serialVersionUID = 1L;

    public JsonSyntaxException(String message) {
        super(message);
    }

    public JsonSyntaxException(String message, Throwable cause) {
        super(message, cause);
    }

    public JsonSyntaxException(Throwable cause) {
        super(cause);
    }
}
