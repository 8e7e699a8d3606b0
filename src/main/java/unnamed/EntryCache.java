/*
 * Holds one insertion-ordered map, exposed for callers to fill directly.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class EntryCache {
    public final LinkedHashMap entries = new LinkedHashMap();
}
