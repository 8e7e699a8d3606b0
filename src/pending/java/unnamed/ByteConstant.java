/*
 * Constant wrapping a byte whose type is the built-in byte primitive; toString prints it as
 * source, e.g. -3 becomes "-3.toByte()".
 */
package unnamed;

public final class ByteConstant extends Constant {

   public ByteConstant(byte value) {
      super(value);
   }

   @Override
   public final KotlinType getType(TypeContext context) {
      BuiltInTypes builtIns = context.builtIns();
      return builtIns.primitiveType(PrimitiveKind.BYTE);
   }

   @Override
   public final String toString() {
      return ((Number) this.value).intValue() + ".toByte()";
   }
}
