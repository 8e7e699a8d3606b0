/*
 * Base for read-only iterators in which a subclass's computeNext supplies elements. computeNext
 * must store an element in next and set state 1, or set state 2 when nothing is left. State 0
 * means nothing has been computed yet, and 3 means computeNext is running or ended without setting
 * 1 or 2. hasNext and next compute on demand, and remove always throws.
 */
package unnamed;

import java.util.Iterator;

public abstract class StatefulIterator implements Iterator, ReadOnlyMapMarker {
    public Object next;
    public int state;

    public StatefulIterator() {
    }

    public final boolean hasNext() {
        int ordinal = state;
        if (ordinal == 0) {
            state = 3;
            computeNext();

            return this.state == 1;

        }
        if (ordinal != 1) {
            if (ordinal == 2) return false;
            // computeNext left state at 3, so the error is reported and hasNext answers false.
            Logger2.reportError("hasNext called when the iterator is in the FAILED state.");
            return false;
        }

        return true;
    }

    public final Object next() {

        int ordinal = this.state;
        // When state is 2, or computeNext ends without setting 1, noSuchElement is called. The
        // return null below runs only if that call returns.
        if (ordinal != 1) {
            if (ordinal != 2) {
                this.state = 3;
                computeNext();

                if (this.state == 1) {
                    this.state = 0;
                    return next;
                }
            }

            IteratorErrors.noSuchElement();
            return null;
        }

        // Taking the element resets the state to 0 so the next call computes a fresh one.
        state = 0;

        return next;
    }

    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");

    }

    public abstract void computeNext();

    public StatefulIterator(int ignored) {
    }
}
