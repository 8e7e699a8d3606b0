/*
 * Constant wrapping an int whose type resolves to the built-in int primitive from the given
 * context.
 */
package unnamed;

public final class IntConstant extends Constant {

   public IntConstant(int value) {
      super(value);
   }

   @Override
   public final KotlinType getType(TypeContext context) {
      BuiltInTypes builtIns = context.builtIns();
      return builtIns.primitiveType(PrimitiveKind.INT);
   }
}
