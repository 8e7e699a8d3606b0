/*
 * ValueProvider2 backed by a map: provide ignores the index and returns the map's value for the
 * key.
 */
package unnamed;

import java.util.Map;

public final class MapLookup implements ValueProvider2 {
    public final Map map;

    public MapLookup(Map map) {
        this.map = map;
    }

    @Override
    public final LookupValue provide(int index, String key) {
        return (LookupValue) map.get(key);
    }
}
