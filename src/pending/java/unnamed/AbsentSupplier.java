/*
 * Resolver that returns EmptyValue.DEFAULT for any context. Any two AbsentSupplier objects compare
 * equal, and each hashes as that constant does.
 */
package unnamed;

public final class AbsentSupplier implements ValueResolver {
    @Override
    public final Object resolve(ResolveContext context) {
        return EmptyValue.DEFAULT;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof AbsentSupplier) && EmptyValue.DEFAULT.equals(EmptyValue.DEFAULT);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return EmptyValue.DEFAULT.hashCode();
    }
}
