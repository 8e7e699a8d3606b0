/*
 * Holds one shared lock object and three raw-typed concurrent maps as public fields; this class
 * never reads or writes them itself.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class LockedMaps {
    public final Object lock = new Object();
    public final ConcurrentHashMap entries = new ConcurrentHashMap();
    public final ConcurrentHashMap listeners = new ConcurrentHashMap();
    public final ConcurrentHashMap callbacks = new ConcurrentHashMap();

    public LockedMaps() {
    }
}
