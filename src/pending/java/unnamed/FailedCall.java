/*
 * ConnectPlan for a step that has already failed; its state is a ConnectResult built from this
 * plan, the throwable and 2, and both state getters return it.
 */
package unnamed;

public final class FailedCall implements ConnectPlan {
   public final ConnectResult state;

   public FailedCall(Throwable throwable) {
      this.state = new ConnectResult(this, throwable, 2);
   }

   @Override
   public final boolean canRetry() {
      // canRetry reports false, while retry, cancel and call throw IllegalStateException if they
      // are reached.
      return false;
   }

   @Override
   public final ConnectPlan retry() {
      throw new IllegalStateException("unexpected retry");
   }

   @Override
   public final void cancel() {
      throw new IllegalStateException("unexpected cancel");
   }

   @Override
   public final EstablishedConnection call() {
      throw new IllegalStateException("unexpected call");
   }

   @Override
   public final ConnectResult getState() {
      return this.state;
   }

   @Override
   public final ConnectResult getCallState() {
      return this.state;
   }
}
