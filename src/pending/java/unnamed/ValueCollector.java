/*
 * Continuation object for a suspended collect call. invokeSuspend stores the resumed value in
 * result, sets label's top bit and calls owner.collect again, passing itself.
 */
package unnamed;

import androidx.compose.ui.node.Owner;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValueCollector extends ContinuationImpl {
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
