/*
 * A memberless Key implementation with one shared INSTANCE.
 */
package unnamed;

public final class InstanceHolder implements Key {
    public static final InstanceHolder INSTANCE = new InstanceHolder();

}
