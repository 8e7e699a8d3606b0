package unnamed;

import androidx.compose.ui.node.Owner;

public final class ValueCollector extends Continuation2 {
   public final Owner owner;
   public Object result;
   public int label;

   public ValueCollector(Owner owner, SuspendContinuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return owner.collect(null, this);
   }
}
