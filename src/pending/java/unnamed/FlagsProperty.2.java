package unnamed;

public final class FlagsProperty extends MutablePropertyReference {
    /**
     * Shared reference to FlagsHolder.flags.
     */
    public static final FlagsProperty FLAGS = new FlagsProperty(FlagsHolder.class, "flags", "getFlags$kotlin_metadata()I", 0);

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((FlagsHolder) obj).flags);
    }

    @Override
    public final void set(Object obj, Object value) {
        ((FlagsHolder) obj).flags = ((Number) value).intValue();
    }

    public FlagsProperty(Class ownerClass, String name, String signature, int flags) {
        super(ownerClass, name, signature, flags);
    }
}
