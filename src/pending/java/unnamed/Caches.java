/*
 * Holds one SizedCache, created with argument 0x10 when the class loads.
 */
package unnamed;

public abstract class Caches {
    public static final SizedCache CACHE;

    static {
        CACHE = new SizedCache(0x10);
    }

}
