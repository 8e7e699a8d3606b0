package unnamed;

/** Kotlin's error helpers under the name the compiled coroutines call. */
public final class ErrorUtils {
    /** Throws IllegalStateException with this message (kotlin's error()). */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    private ErrorUtils() {
    }
}
