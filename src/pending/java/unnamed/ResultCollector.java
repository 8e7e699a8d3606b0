/*
 * Continuation object for a suspended resolve call. invokeSuspend stores the resumed value in
 * result, sets label's top bit and calls owner.resolve again, passing itself along with its label
 * and offset.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultCollector extends ContinuationImpl {

   public final ResultOwner owner;
   public Object result;
   public int label;
   public long offset;

   public ResultCollector(ResultOwner owner, ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return owner.resolve(0L, null, this);
   }
}
