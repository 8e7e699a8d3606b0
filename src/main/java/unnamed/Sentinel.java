/*
 * Holds one int constant, set to zero during class initialization.
 */
package unnamed;

public abstract class Sentinel {
    public static final int value;

    static {
        value = 0;
        Sentinel.class.getClassLoader();
    }
}
