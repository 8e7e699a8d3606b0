/*
 * Merges the second map into the first and returns the result. The first map is copied before
 * writing when it is immutable. An empty second map leaves the first returned as it was. On
 * duplicate keys, putAll makes the right map's values win.
 */
package unnamed;

import java.util.AbstractMap;

public final class MapMerger {
    public static MutableMapField mergeMaps(Object left, Object right) {
        MutableMapField leftMap = (MutableMapField) left;
        AbstractMap rightMap = (MutableMapField) right;
        if (!rightMap.isEmpty()) {
            if (!leftMap.isMutable) {
                // Create a copy
                leftMap = leftMap.mutableCopy();
            }
            leftMap.checkMutable();
            if (!rightMap.isEmpty()) {
                leftMap.putAll(rightMap);
            }
        }
        return leftMap;
    }
}
