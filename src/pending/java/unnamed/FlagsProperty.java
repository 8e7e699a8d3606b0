/*
 * Property reference named flags that reads and writes an int flags field on either a FlagsHolder
 * or a MetadataFlags receiver; FLAGS is a shared instance whose owner class is FlagsHolder.
 */
package unnamed;

public final class FlagsProperty extends MutablePropertyReference {
   public static final int ZERO;

   public static final FlagsProperty FLAGS = new FlagsProperty(FlagsHolder.class, "flags", "getFlags$kotlin_metadata()I", 0);

   static {
      ZERO = 0;
   }

   public FlagsProperty() {
      super(MetadataFlags.class, "flags", "getFlags$kotlin_metadata()I", 0);
   }

   public FlagsProperty(Class ownerClass, String name, String signature, int flags) {
      super(ownerClass, name, signature, flags);
   }

   @Override
   public final Object get(Object receiver) {
      // Any receiver that is not a FlagsHolder is cast to MetadataFlags, so other types throw
      // ClassCastException.
      if (receiver instanceof FlagsHolder) {
         return Integer.valueOf(((FlagsHolder) receiver).flags);
      }
      return ((MetadataFlags) receiver).flags;
   }

   @Override
   public final void set(Object receiver, Object value) {
      // Any Number is accepted and stored through intValue, so a Long value is truncated to int.
      if (receiver instanceof FlagsHolder) {
         ((FlagsHolder) receiver).flags = ((Number) value).intValue();
         return;
      }
      ((MetadataFlags) receiver).flags = ((Number) value).intValue();
   }
}
