/*
 * A live set view over a MapBackingStore that shows its entries when kind is 0 and its keys for
 * any other kind. Every operation goes straight to the backing store, so changes through the view
 * change the map, and the size is always the map's size. Entry lookups and key removal call find
 * with false, treat any ClassCastException as not found, and never find a null key. Removal
 * deletes the found node through removeNode, and iteration uses a MapIterator built with the
 * matching kind number.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapViewSet extends AbstractSet {
    public final int kind;
    public final MapBackingStore map;

    public MapViewSet(MapBackingStore backingStore, int i) {
        super();
        this.kind = i;
        this.map = backingStore;
    }

    @Override // java.util.AbstractCollection
    public final void clear() {
        // Both kinds clear the whole map.
        switch (kind) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override // java.util.AbstractCollection
    public final boolean contains(Object obj) {
        switch (kind) {
            case 0:
                // An entry matches only if its key is present and the stored value equals its
                // value under Objects.equals, so a null value matches a stored null.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    MapNode node;
                    if (key == null) {
                        node = null;
                    } else {
                        try {
                            node = this.map.find(key, false);
                        } catch (ClassCastException ignored) {
                            node = null;
                        }
                    }
                    if ((node != null && Objects.equals(node.value, entry.getValue()) ? node : null) != null) {
                        return true;
                    }
                }
                return false;
            default:
                // Key containment is answered by the store's containsKey, not by find.
                return this.map.containsKey(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.lang.Iterable
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                return new MapIterator(this.map, 0);
            default:
                return new MapIterator(this.map, 1);
        }
    }

    @Override // java.util.AbstractCollection
    public final boolean remove(Object obj) {
        MapNode foundNode;
        MapNode mapNode;
        switch (kind) {
            case 0:
                // Removes only when both key and value match; a matching key with a different
                // value leaves the map unchanged and returns false.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    if (key == null) {
                        foundNode = null;
                    } else {
                        try {
                            foundNode = this.map.find(key, false);
                        } catch (ClassCastException ignored) {
                            foundNode = null;
                        }
                    }
                    MapNode mapNode2 = (foundNode == null || !Objects.equals(foundNode.value, entry.getValue())) ? null : foundNode;
                    if (mapNode2 != null) {
                        this.map.removeNode(mapNode2, true);
                        return true;
                    }
                }
                return false;
            default:
                // Returns whether a node was found and removed; removing a missing or null key is
                // a no-op.
                if (obj == null) {
                    mapNode = null;
                } else {
                    try {
                        mapNode = this.map.find(obj, false);
                    } catch (ClassCastException ignored) {
                        mapNode = null;
                    }
                }
                if (mapNode != null) {
                    this.map.removeNode(mapNode, true);
                }
                return mapNode != null;
        }
    }

    @Override // java.util.AbstractCollection
    public final int size() {
        switch (kind) {
            case 0:
                return this.map.size;
            default:
                return this.map.size;
        }
    }
}
