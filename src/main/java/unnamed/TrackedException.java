package unnamed;

public final class TrackedException extends Throwable {
   public final int code;

   public TrackedException(String msg, int stackDepth) {
      super(msg);
      this.code = stackDepth;
   }

   @Override
   public final Throwable fillInStackTrace() {
      int code = this.code;
      return this;
   }
}
