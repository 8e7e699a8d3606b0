/*
 * Function1 that passes a ModuleEvent and the friend-info resource to one of the owner's handlers.
 * Kind 0 goes to firstHandler.handleModule, and any other kind to secondHandler.dispatchModule. It
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DelegatingHandler implements Function1 {
   public final int kind;
   public final ModuleOwner owner;
   public final FriendInfoResource state;

   public DelegatingHandler(ModuleOwner owner, FriendInfoResource state, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.state = state;
   }

   @Override
   public final Object invoke(Object value) {
      ModuleEvent event = (ModuleEvent)value;
      switch (this.kind) {
         case 0:
            // getClass throws NullPointerException for a null event before any handler is reached.
            event.getClass();
            this.owner.firstHandler.handleModule(event, this.state);
            return Unit.INSTANCE;
         default:
            event.getClass();
            this.owner.secondHandler.dispatchModule(event, this.state);
            return Unit.INSTANCE;
      }
   }
}
