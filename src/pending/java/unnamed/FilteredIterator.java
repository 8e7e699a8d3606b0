/*
 * Lazily yields only the source elements that pass a filter: a Predicate in mode 0, or membership
 * in a second Set in mode 1. hasNext looks one element ahead and caches it, and next hands that
 * element out and resets the state. hasNext may therefore be called repeatedly between next calls.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public final class FilteredIterator extends BaseIterator {
    public Object nextValue;
    // 1 = value ready, 2 = not computed, 3 = exhausted, 4 = computing
    public int iterationState = 2;
    public int filterMode;
    public Object filterPredicate;
    public Iterator sourceIterator;

    /**
     * Yields the elements of set that set2 contains, in set's iteration order: {1, 2, 3} with {2,
     * 3, 5} gives 2, then 3.
     */
    public FilteredIterator(Options options, Set set, Set set2) {
        this();
        this.filterMode = 1;
        this.filterPredicate = set2;
        this.sourceIterator = set.iterator();
    }

    @Override
    public final boolean hasNext() {
        // State 4 means a search is in progress, so a predicate or contains call that reaches back
        // into this iterator fails the check.
        Preconditions.checkState(this.iterationState != 4);
        // Subtracting one maps ready (1) to 0 and exhausted (3) to 2, so only not-computed (2)
        // goes on to search.
        int i = this.iterationState - 1;
        if (i == 0) {
            return true;
        }
        if (i == 2) {
            return false;
        }
        this.iterationState = 4;
        int i2 = this.filterMode;
        Object obj = this.filterPredicate;
        Iterator it = this.sourceIterator;
        Object obj2 = null;
        switch (i2) {
            case 0:
                while (true) {
                    if (!it.hasNext()) {
                        this.iterationState = 3;
                        break;
                    }
                    Object next = it.next();
                    if (((Predicate) obj).test(next)) {
                        obj2 = next;
                        break;
                    }
                }
                break;
            default:
                while (true) {
                    if (!it.hasNext()) {
                        this.iterationState = 3;
                        break;
                    }
                    Object next2 = it.next();
                    if (((Set) obj).contains(next2)) {
                        obj2 = next2;
                        break;
                    }
                }
                break;
        }
        this.nextValue = obj2;
        if (this.iterationState == 3) {
            return false;
        }
        this.iterationState = 1;
        return true;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            this.iterationState = 2;
            Object r0 = this.nextValue;
            // Clearing the slot drops this iterator's reference to the element just returned.
            this.nextValue = null;
            return r0;
        }
        Iterators.throwNoSuchElement();
        return null;
    }

    public FilteredIterator(Iterator iterator, Predicate predicate) {
        this();
        this.filterMode = 0;
        this.sourceIterator = iterator;
        this.filterPredicate = predicate;
    }

    public FilteredIterator() {
        super(4);
    }
}
