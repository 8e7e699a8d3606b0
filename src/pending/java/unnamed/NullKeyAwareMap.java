/*
 * Wraps a map so that readers never see a null key. Lookups, size, emptiness, the key and entry
 * views, equality and hash code all act as if that entry were absent. Writes, removals and
 * values() go straight to the wrapped map. The key and entry views are filtered views over the
 * delegate's own sets, built by CollectionViews with a NullKeyFilter, and equality and hashing are
 * computed from the filtered entry set.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NullKeyAwareMap extends ForwardingBase implements Map {

    public final Map delegate;

    public NullKeyAwareMap(Map map) {
        super(15);
        this.delegate = map;
    }

    @Override
    public final void clear() {
        this.delegate.clear();
    }

    @Override
    public final boolean containsKey(Object obj) {
        // A null key always reports absent, even when the wrapped map holds one.
        return obj != null && this.delegate.containsKey(obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        // Only values of entries that pass the null-key filter are compared. A null argument
        // matches a stored null value.
        Iterator it = entrySet().iterator();
        ValueIterator valueIterator = new MappedIterator(it, 0);
        if (obj == null) {
            do {
                if (!valueIterator.hasNext()) {
                    return false;
                }
            } while (valueIterator.next() != null);
        } else {
            do {
                if (!valueIterator.hasNext()) {
                    return false;
                }
            } while (!obj.equals(valueIterator.next()));
        }
        return true;
    }

    @Override
    public final Set entrySet() {
        return CollectionViews.filteredView(this.delegate.entrySet(), new NullKeyFilter(0));
    }

    @Override
    public final boolean equals(Object obj) {
        return obj != null && SizeParser.mapsEqual(obj, this);
    }

    @Override
    public final Object get(Object obj) {
        if (obj == null) {
            return null;
        }
        // A null key yields null without consulting the wrapped map.
        return (List) this.delegate.get(obj);
    }

    @Override
    public final int hashCode() {
        return CollectionViews.setHashCode(entrySet());
    }

    @Override
    public final boolean isEmpty() {
        Map map = this.delegate;
        // Also counts as empty when the only entry is the null key: a delegate {null=a} has size 1
        // but is empty here.
        if (map.isEmpty()) {
            return true;
        }
        if (map.size() != 1) {
            return false;
        }
        return map.containsKey(null);
    }

    @Override
    public final Set keySet() {
        return CollectionViews.filteredView(this.delegate.keySet(), new NullKeyFilter(1));
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        return this.delegate.put(obj, obj2);
    }

    @Override
    public final void putAll(Map map) {
        this.delegate.putAll(map);
    }

    @Override
    public final Object remove(Object obj) {
        return this.delegate.remove(obj);
    }

    @Override
    public final int size() {
        Map map = this.delegate;
        // Subtracts the hidden null-key entry, so a delegate {null=a, k=b} gives 1.
        return map.size() - (map.containsKey(null) ? 1 : 0);
    }

    @Override
    public final Collection values() {
        return this.delegate.values();
    }

    @Override
    public final Object getDelegate() {
        return this.delegate;
    }
}
