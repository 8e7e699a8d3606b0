package unnamed;

/**
 * Runtime exception with three constructors: message only, message plus cause, or cause only.
 */
public final class ResourceException2 extends AppRuntimeException {

    /**
     * A fixed serial version keeps serialized instances readable as long as the class stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    public ResourceException2(String message) {
        super(message);
    }

    public ResourceException2(String message, Throwable cause) {
        super(message, cause);
    }

    public ResourceException2(Throwable cause) {
        super(cause);
    }
}
