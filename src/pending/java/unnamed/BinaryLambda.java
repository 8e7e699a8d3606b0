/*
 * Base for coroutine lambdas of two arguments: getArity always reports 2, and toString asks the
 * ServiceLocator provider for a description while no completion continuation is attached.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class BinaryLambda extends ContinuationLambda implements FunctionWithArity {
   private final int arity;

   @Override
   public String toString() {
      if (this.getCompletion() == null) {
         String s = ServiceLocator.provider.describe(this);
         return s;
      } else {
         return super.toString();
      }
   }

   @Override
   public int getArity() {
      return this.arity;
   }

   public BinaryLambda(Continuation completion) {
      super(completion);
      this.arity = 2;
   }
}
