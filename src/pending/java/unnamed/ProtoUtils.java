package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/** Shared static utility methods. */
public abstract class ProtoUtils {

  /**
   * Verifies that the {@code reference} argument is not null. If it is null, the given
   * {@code message} is passed to {@link NullCheckLogger#fail}.
   */
  public static void checkNotNull(Object reference, String message) {
    if (reference == null) {
      NullCheckLogger.fail(message);
    }
  }

  /** Returns a hash code for the long, folding its high and low 32 bits together. */
  public static int hashLong(long n) {
    return (int) (n ^ (n >>> 32));
  }

  /**
   * The "UTF-8" charset.
   */
  public static final Charset UTF_8 = Charset.forName("UTF-8");

  /**
   * An empty byte array.
   */
  public static final byte[] EMPTY_BYTES = new byte[0];

  static {
    // US-ASCII and ISO-8859-1 are standard charsets, so these lookups cannot fail.
    Charset.forName("US-ASCII");
    Charset.forName("ISO-8859-1");
    ByteBuffer.wrap(EMPTY_BYTES);
    ArrayCodedInput input = new ArrayCodedInput(EMPTY_BYTES, 0, 0, false);
    try {
      // A zero limit on an empty buffer must be accepted. A failure is rethrown unchecked and
      // aborts initialisation of this class.
      input.pushLimit(0);
    } catch (InvalidBufferException e) {
      throw new IllegalArgumentException(e);
    }
  }
}
