/*
 * One process-wide map with weakly held keys, wrapped for synchronized access.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class WeakCache {
    public static final Map WEAK_CACHE = Collections.synchronizedMap(new WeakHashMap());
}
