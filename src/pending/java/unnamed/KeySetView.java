/*
 * Set over one group of a GroupedKeyTable's shared keys array. It covers the half-open range from
 * offsets[index] to offsets[index + 1], and index -1 covers the range that starts at 0.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;

public final class KeySetView extends AbstractSet {
    public final int index;
    public final GroupedKeyTable map;

    public KeySetView(GroupedKeyTable map, int index) {
        this.map = map;
        this.index = index;
    }

    /**
     * With offsets {3, 7}, index -1 spans keys 0–2 (size 3) and index 0 spans keys 3–6 (size 4).
     */
    public final int getStart() {
        return this.index == -1 ? 0 : this.map.offsets[this.index];
    }

    public final int getEnd() {
        return this.map.offsets[this.index + 1];
    }

    @Override
    public boolean contains(Object target) {
        int start = this.getStart();
        int end = this.getEnd();
        KeyComparator comparator = this.index == -1 ? GroupedKeyTable.ROOT_COMPARATOR : GroupComparators.GROUP_COMPARATOR;
        // Binary search needs the range sorted by the comparator chosen for it.
        return Arrays.binarySearch(this.map.keys, start, end, target, comparator) >= 0;
    }

    @Override
    public Iterator iterator() {
        return new KeySetIterator(this, 0);
    }

    @Override
    public int size() {
        return this.getEnd() - this.getStart();
    }
}
