/*
 * A read-only window of length elements starting at offset in a delegate collection. Indexes are
 * checked against length and then shifted by offset, and the window shares the delegate's backing
 * array.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ImmutableSubList extends ImmutableCollections {
    public final transient int offset;
    public final transient int length;
    public final ImmutableCollections delegate;

    public ImmutableSubList(ImmutableCollections delegate, int offset, int length) {
        this.delegate = delegate;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final ImmutableCollections subList(int fromIndex, int toIndex) {
        WidgetRenderer.checkPositionIndexes(fromIndex, toIndex, this.length);
        int offset = this.offset;
        // A sublist of this view is taken from the delegate directly, so views do not nest: with
        // offset 3, subList(1, 3) asks the delegate for 4 to 6.
        return this.delegate.subList(fromIndex + offset, toIndex + offset);
    }

    @Override
    public final Object[] backingArray() {
        return this.delegate.backingArray();
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int endIndex() {
        // Positions in the shared backing array: delegate start 10, offset 3 and length 4 give
        // start 13 and end 17.
        return this.delegate.startIndex() + this.offset + this.length;
    }

    @Override
    public final int startIndex() {
        return this.delegate.startIndex() + this.offset;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final Object get(int index) {
        WidgetRenderer.checkElementIndex(index, this.length);
        return this.delegate.get(index + this.offset);
    }
}
