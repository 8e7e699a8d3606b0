/*
 * Iterates every value of a multimap by walking its map entries and, within each entry, that
 * entry's collection. next moves to the following entry only once the current collection is used
 * up. remove keeps the map and the owner's totalSize in step with each removal.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class NestedIterator implements Iterator {
    public final MultimapBase owner;
    public final Iterator outerIterator;
    public Collection currentCollection;
    public Iterator innerIterator;

    public NestedIterator(MultimapBase multimap) {
        this.owner = multimap;
        Iterator it = multimap.map.entrySet().iterator();
        this.outerIterator = it;
        this.currentCollection = null;
        // Starting with an empty inner iterator makes the first next() fetch the first entry.
        this.innerIterator = EmptyIterator.INSTANCE;
    }

    @Override
    public final boolean hasNext() {
        return this.outerIterator.hasNext() || this.innerIterator.hasNext();
    }

    @Override
    public final Object next() {
        if (!this.innerIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) this.outerIterator.next();
            entry.getKey();
            Collection collection = (Collection) entry.getValue();
            this.currentCollection = collection;
            this.innerIterator = collection.iterator();
        }
        return this.innerIterator.next();
    }

    @Override
    public final void remove() {
        this.innerIterator.remove();
        Collection collection = this.currentCollection;
        Objects.requireNonNull(collection);
        // An entry whose collection becomes empty is dropped from the map, so no empty collections
        // are left behind by removal.
        if (collection.isEmpty()) {
            this.outerIterator.remove();
        }
        // totalSize drops by one for each removed value.
        this.owner.totalSize--;
    }
}
