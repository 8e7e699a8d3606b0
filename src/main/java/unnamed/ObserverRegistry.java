/*
 * Holds one shared instance, a debug flag that starts off, and one static set, all reachable
 * globally.
 */
package unnamed;

import java.util.HashSet;

public final class ObserverRegistry {
    public static final ObserverRegistry INSTANCE = new ObserverRegistry();
    public static boolean debugEnabled = false;
    public static HashSet registry = new HashSet();
}
