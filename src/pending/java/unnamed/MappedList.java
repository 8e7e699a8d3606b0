/*
 * Read-through list view that applies mapper on every access and stores nothing, so changes to
 * source show through at once.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class MappedList extends AbstractList implements RandomAccess, Serializable {
    public final List source;
    public final MapFunction mapper;

    public MappedList(List list, MapFunction mapFunction) {
        // Throws NullPointerException at construction if source is null.
        list.getClass();
        this.source = list;
        this.mapper = mapFunction;
    }

    @Override
    public final Object get(int i) {
        return this.mapper.apply(this.source.get(i));
    }

    @Override
    public final boolean isEmpty() {
        return this.source.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return listIterator();
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new MappedListIterator(this, this.source.listIterator(i), 0);
    }

    /**
     * Removes from source and returns the removed element passed through mapper.
     */
    @Override
    public final Object remove(int i) {
        return this.mapper.apply(this.source.remove(i));
    }

    @Override
    public final void removeRange(int i, int i2) {
        // Clearing the source sublist removes the range from source in one call.
        this.source.subList(i, i2).clear();
    }

    @Override
    public final int size() {
        // Size and emptiness come straight from source.
        return this.source.size();
    }
}
