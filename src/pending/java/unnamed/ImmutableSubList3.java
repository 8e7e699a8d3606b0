/*
 * Read-only list view over an array that exposes every second slot from offset, count entries
 * long.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableSubList3 extends ProductDetailsList {
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int count;

    public ImmutableSubList3(Object[] elements, int offset, int count) {
        this.elements = elements;
        this.offset = offset;
        this.count = count;
    }

    @Override // java.util.List
    public final Object get(int i) {
        IndexChecks.checkElementIndex(i, this.count);
        // Index i maps to slot offset + 2i; with offset 1, index 2 reads elements[5].
        Object obj = this.elements[i + i + this.offset];
        // A null slot throws NullPointerException instead of being returned.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final boolean isPartialView() {
        // Marks the list as a view over part of a larger backing array.
        return true;
    }

    @Override // java.util.List
    public final int size() {
        return this.count;
    }
}
