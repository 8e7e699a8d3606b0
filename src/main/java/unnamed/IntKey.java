/*
 * Wraps an int so it can serve as a map or set key, with equality and hash both taken directly
 * from that int.
 */
package unnamed;

public final class IntKey {
    public final int value;

    public IntKey(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IntKey)) return false;
        return this.value == ((IntKey) other).value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }
}
