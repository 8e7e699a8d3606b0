/*
 * A Throwable carrying a message and an integer code; it returns itself from fillInStackTrace, so
 * no stack trace is captured.
 */
package unnamed;

public final class TrackedException extends Throwable {
   public final int code;

   public TrackedException(String msg, int code) {
      super(msg);
      this.code = code;
   }

   @Override
   public final Throwable fillInStackTrace() {
      int code = this.code;
      return this;
   }
}
