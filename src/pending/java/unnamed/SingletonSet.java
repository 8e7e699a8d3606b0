/*
 * Immutable set that holds exactly one non-null element; membership, hashing, copying and
 * iteration all work from that element.
 */
package unnamed;

public final class SingletonSet extends mg4 {
    public final transient Object value;

    public SingletonSet(Object obj) {
        // getClass() throws NullPointerException for a null element, so value is never null
        // afterwards.
        obj.getClass();
        this.value = obj;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.value.equals(obj);
    }

    @Override
    public final int hashCode() {
        // Equals the element's own hash, which matches a set hash that sums its elements.
        return this.value.hashCode();
    }

    @Override
    public final fg4 i() {
        return fg4.B(this.value);
    }

    @Override
    public final int l(int i, Object[] objArr) {
        // Writes the element at index i and returns i + 1, the next free slot.
        objArr[i] = this.value;
        return i + 1;
    }

    @Override
    public final boolean s() {
        return false;
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final lf9 t_3() {
        return new to4(this.value);
    }

    @Override
    public final String toString() {
        return "[" + this.value.toString() + "]";
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
