/*
 * Adapts two Kotlin functions to PairAdapter2: save passes the scope and value to function2, and
 * restore passes a value to function1. Each result is returned as is, with no check or conversion.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PairAdapter implements PairAdapter2 {
   public final Function2 function2;
   public final Function1 function1;

   public PairAdapter(Function2 function2, Function1 function1) {
      this.function2 = function2;
      this.function1 = function1;
   }

   @Override
   public final Object restore(Object t) {
      return this.function1.invoke(t);
   }

   @Override
   public final Object save(SaveScope t, Object r) {
      return this.function2.invoke(t, r);
   }
}
