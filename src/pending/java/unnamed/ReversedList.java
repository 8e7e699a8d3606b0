/*
 * A live reversed view of a backing list: every read and write goes to the delegate at the
 * mirrored position, so changes show through in both directions. Element indexes map i to
 * size-1-i, while insertion and iterator positions map i to size-i, because a position between
 * elements mirrors differently from an element. Sublists and range removal reuse the same mapping.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class ReversedList extends AbstractList {
    public final List delegate;

    public ReversedList(List list) {
        // Makes a null list throw NullPointerException at construction rather than on first use.
        list.getClass();
        this.delegate = list;
    }

    @Override
    public final void add(int i, Object obj) {
        // For size 3, inserting at reversed position 0 inserts at delegate position 3, the end,
        // which shows first in this view.
        this.delegate.add(reverseIndex(i), obj);
    }

    /**
     * Position mapping with valid input 0..size; for size 3, position 0 maps to 3 and position 3
     * maps to 0.
     */
    public final int reverseIndex(int i) {
        int size = this.delegate.size();
        WidgetRenderer.checkPositionIndex(i, size);
        return size - i;
    }

    @Override
    public final void clear() {
        this.delegate.clear();
    }

    @Override
    public final Object get(int i) {
        List list = this.delegate;
        int size = list.size();
        WidgetRenderer.checkElementIndex(i, size);
        // For size 3, index 0 reads delegate index 2.
        return list.get((size - 1) - i);
    }

    @Override
    public final Iterator iterator() {
        return listIterator();
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new ReversedListIterator(this, this.delegate.listIterator(reverseIndex(i)));
    }

    @Override
    public final Object remove(int i) {
        List list = this.delegate;
        int size = list.size();
        WidgetRenderer.checkElementIndex(i, size);
        return list.remove((size - 1) - i);
    }

    @Override
    public final void removeRange(int i, int i2) {
        // Clearing the reversed sublist removes the matching delegate range.
        subList(i, i2).clear();
    }

    @Override
    public final Object set(int i, Object obj) {
        List list = this.delegate;
        int size = list.size();
        WidgetRenderer.checkElementIndex(i, size);
        return list.set((size - 1) - i, obj);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final List subList(int i, int i2) {
        List list = this.delegate;
        WidgetRenderer.checkPositionIndexes(i, i2, list.size());
        // Bounds swap: reversed [i, i2) is delegate [size-i2, size-i); for size 5, [1, 3) becomes
        // [2, 4).
        return WidgetUiUtils2.asListView(list.subList(reverseIndex(i2), reverseIndex(i)));
    }
}
