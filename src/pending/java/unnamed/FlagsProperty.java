package unnamed;

public final class FlagsProperty extends MutablePropertyReference {
   public static final int ZERO;

   static {
      ZERO = 0;
   }

   public FlagsProperty() {
      super(MetadataFlags.class, "flags", "getFlags$kotlin_metadata()I", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((MetadataFlags) receiver).flags;
   }

   /**
    * Accepts any Number and stores its intValue, so Long or Double values are narrowed.
    */
   @Override
   public final void set(Object receiver, Object value) {
      ((MetadataFlags) receiver).flags = ((Number) value).intValue();
   }
}
