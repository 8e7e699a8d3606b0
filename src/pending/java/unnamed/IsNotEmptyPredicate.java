/*
 * Function reference to Kotlin's isNotEmpty: it casts the argument to String and returns true when
 * it has at least one character.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class IsNotEmptyPredicate extends FunctionReferenceBase implements Function1 {
   /**
    * Shared instance; the constructor arguments describe the referenced function.
    */
   public static final IsNotEmptyPredicate IS_NOT_EMPTY = new IsNotEmptyPredicate(1, StringsKt.class, "isNotEmpty", "isNotEmpty(Ljava/lang/CharSequence;)Z", 1);

   @Override
   public final Object invoke(Object value) {
      // A non-String argument throws ClassCastException, and null throws NullPointerException.
      String text = (String) value;
      return text.length() > 0;
   }

   public IsNotEmptyPredicate(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
