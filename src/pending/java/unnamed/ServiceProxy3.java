/*
 * Builder whose two setters each call ensureBuilt first, then forward the value to the binder cast
 * as ServiceBinder.
 */
package unnamed;

public final class ServiceProxy3 extends MessageBuilderBase {
   public final void setMode(int value) {
      this.ensureBuilt();
      ((ServiceBinder)this.binder).setModeValue(value);
   }

   public final void seekTo(long value) {
      this.ensureBuilt();
      ((ServiceBinder)this.binder).seekToPosition(value);
   }

   public ServiceProxy3(DefaultInstance defaultInstance) {
      super(defaultInstance);
   }
}
