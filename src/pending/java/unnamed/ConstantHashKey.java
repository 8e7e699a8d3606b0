/*
 * A singleton key: every ConstantHashKey equals every other and all share one fixed hash code.
 * Loading the class registers 1, 2 and 3 with Names.
 */
package unnamed;

public final class ConstantHashKey {
    public static final ConstantHashKey INSTANCE = new ConstantHashKey();

    static {
        Names.register(1);
        Names.register(2);
        Names.register(3);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj != null && ConstantHashKey.class == obj.getClass());
    }

    @Override
    public final int hashCode() {
        return 29791;
    }
}
