/*
 * Read-only list iterator over positions 0 to size that delegates element access to the abstract
 * get. position is the cursor between elements: next reads at position and then advances, previous
 * steps back and then reads, and add and set always throw.
 */
package unnamed;

import java.util.ListIterator;

public abstract class IndexedListIterator extends UnmodifiableListIterator implements ListIterator {

    public final int size;

    public int position;

    public IndexedListIterator(int size, int position) {
        super(4);
        // Checks the start position against size before storing it; the cursor may start at size,
        // which places it after the last element.
        IndexPreconditions.checkPositionIndex(position, size);
        this.size = size;
        this.position = position;
    }

    public abstract Object get(int index);

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        // Equal to size means the cursor sits after the last element.
        return this.position < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            return this.get(this.position++);
        } else {
            Exceptions.throwNoSuchElement();
            return null;
        }
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final Object previous() {
        if (this.hasPrevious()) {
            return this.get(--this.position);
        } else {
            Exceptions.throwNoSuchElement();
            return null;
        }
    }

    @Override
    public final int previousIndex() {
        // At position 0 this gives -1, meaning there is no previous element.
        return this.position - 1;
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }
}
