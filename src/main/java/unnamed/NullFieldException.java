/*
 * A NullPointerException subtype whose int constructor ignores its argument and sets no message.
 */
package unnamed;

public class NullFieldException extends NullPointerException {

  public NullFieldException() { }

  public NullFieldException(int marker) { }

  public NullFieldException(String s) {
    super(s);
  }
}
