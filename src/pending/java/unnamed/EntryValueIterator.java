/*
 * Yields the values of map entries by casting each element of the wrapped iterator to Map.Entry.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryValueIterator extends TransformingIterator {
    @Override
    public final Object transform(Object t) {
        return ((Map.Entry) t).getValue();
    }

    public EntryValueIterator(Iterator it, int setIterator) {
        super(it, setIterator);
    }
}
