/*
 * Read-through view of source in which each element passes through transform on every read.
 * Nothing is cached, so changes to source show up at once. Size and emptiness come from source,
 * and removals act on source and return the mapped element. Iteration goes through
 * TransformedListIterator. Add and set are not overridden, so AbstractList throws
 * UnsupportedOperationException for them.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class TransformedList extends AbstractList
        implements RandomAccess, Serializable {

    public final List source;
    public final ValueMapper transform;

    private static final long serialVersionUID = 0L;

    public TransformedList(
            List source,
            ValueMapper transform) {

        source.getClass();

        this.source = source;
        this.transform = transform;
    }

    @Override
    public final Object get(int index) {

        Object element = this.source.get(index);

        Object mapped = transform.apply(element);

        return mapped;
    }

    @Override
    public final boolean isEmpty() {

        boolean empty = this.source.isEmpty();

        return empty;
    }

    @Override
    public final Iterator iterator() {

        // Routes through listIterator(0), so plain iteration also yields mapped elements.
        Iterator iterator = listIterator();

        return iterator;
    }

    @Override
    public final ListIterator listIterator(int index) {

        ListIterator delegate = this.source.listIterator(index);

        ListIterator transformed = new TransformedListIterator(
                (TransformedList) this,
                delegate,
                0);

        return transformed;
    }

    @Override
    public final Object remove(int index) {

        Object removed = this.source.remove(index);

        Object mapped = this.transform.apply(removed);

        return mapped;
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {

        // Clearing the sublist removes the range from source directly. For example, fromIndex 1
        // and toIndex 3 remove source elements 1 and 2.
        this.source.subList(fromIndex, toIndex).clear();
    }

    @Override
    public final int size() {

        int size = this.source.size();

        return size;
    }
}
