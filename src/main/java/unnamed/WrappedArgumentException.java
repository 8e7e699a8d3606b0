/*
 * An IllegalArgumentException subtype that carries a message and an underlying cause.
 */
package unnamed;

public final class WrappedArgumentException extends IllegalArgumentException {
   public WrappedArgumentException(String message, Throwable cause) {
      super(message, cause);
   }
}
