/*
 * Looks up a RawMessageInfo for a class and reports whether it is registered.
 */
package unnamed;

public interface ClassLookup {
    RawMessageInfo getProvider(Class cls);

    boolean isRegistered(Class cls);
}
