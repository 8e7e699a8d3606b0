/*
 * Holds a single shared LazyValueProvider, created once when the class loads.
 */
package unnamed;

public abstract class CacheDefaults {
    public static final LazyValueProvider DEFAULT_CONFIG = new LazyValueProvider(0, new ProviderFactory(25));
}
