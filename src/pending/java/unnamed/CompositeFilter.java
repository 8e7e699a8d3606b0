/*
 * Combines a list of ItemStore instances and presents them as one store. Collection queries fan
 * out to every child and merge the results. Membership checks need every child to agree.
 * Replacement hands the same output list to each child in list order, and toString returns the
 * description given at construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CompositeFilter implements ItemStore {
    public final String description;
    public final List items;

    public CompositeFilter(List list, String description) {
        // Throws NullPointerException for a null list before anything is stored.
        list.getClass();
        this.items = list;
        this.description = description;
        list.size();
        CollectionsKt.k0(list).size();
    }

    @Override // unnamed.ItemStore
    public final Collection collectItems(QualifiedName name, Function1 filter) {
        name.getClass();
        // A HashSet merges the child results, so an item returned by several children appears once
        // and child order is not kept.
        HashSet hashSet = new HashSet();
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            hashSet.addAll(((ItemStore) it.next()).collectItems(name, filter));
        }
        return hashSet;
    }

    @Override // unnamed.ItemStore
    public final boolean contains(QualifiedName name) {
        name.getClass();
        List items = this.items;
        // An empty composite accepts every name, the same result the loop gives when there is
        // nothing to check.
        if (items != null && items.isEmpty()) {
            return true;
        }
        Iterator it = items.iterator();
        while (it.hasNext()) {
            // Stops at the first child for which FilterSupport.evaluate is false; later children
            // are not consulted.
            if (!FilterSupport.evaluate((ItemStore) it.next(), name)) {
                return false;
            }
        }
        return true;
    }

    @Override // unnamed.ItemStore
    public final void replaceItems(QualifiedName name, ArrayList arrayList) {
        name.getClass();
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            // Every child receives the same caller-owned list.
            FilterSupport.collectInto((ItemStore) it.next(), name, arrayList);
        }
    }

    public final String toString() {
        return this.description;
    }
}
