/*
 * Constant argument wrapping a short. It equals another ShortHolder with the same value and
 * exposes that value boxed in a new UnsignedShort on each call.
 */
package unnamed;

public final class ShortHolder extends ConstantArgument {
    public final short value;

    public ShortHolder(short value) {
        this.value = value;
    }

    @Override
    public final Object boxedValue() {
        return new UnsignedShort(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShortHolder)) {
            return false;
        }
        return this.value == ((ShortHolder) obj).value;
    }

    @Override
    public final int hashCode() {
        PrivateCtorMarker privateCtorMarker = UnsignedShort.Companion;
        // Hashing the short itself matches equals, which compares only value; the Companion read
        // has no effect on the result.
        return Short.hashCode(this.value);
    }
}
