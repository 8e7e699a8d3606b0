/*
 * Unchecked exception that carries a message and, optionally, the underlying cause.
 */
package unnamed;

public final class ModelException extends RuntimeException {

  public ModelException(String msg) {
    super(msg);
  }

  public ModelException(String msg, Throwable cause) {
    super(msg, cause);
  }

}
