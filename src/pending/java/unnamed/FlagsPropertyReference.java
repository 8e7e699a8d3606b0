/*
 * Property reference for the int flags field of FlagsHolder. get returns the field boxed, and set
 * stores any Number narrowed through intValue. One shared instance is kept in FLAGS_PROPERTY.
 */
package unnamed;

public final class FlagsPropertyReference extends PropertyReferenceBase {
    public static final FlagsPropertyReference FLAGS_PROPERTY = new FlagsPropertyReference(FlagsHolder.class, "flags", "getFlags$kotlin_metadata()I", 0);

    @Override
    public final Object get(Object obj) {
        return ((FlagsHolder) obj).flags;
    }

    /**
     * Accepts any Number, and intValue truncates: a Long 5 stores 5 and a Double 2.9 stores 2.
     */
    @Override
    public final void set(Object obj, Object obj2) {
        ((FlagsHolder) obj).flags = ((Number) obj2).intValue();
    }

    public FlagsPropertyReference(Class ownerClass, String name, String signature, int flags) {
        super(ownerClass, name, signature, flags);
    }
}
