/*
 * Holds one lazily provided default style, created at class load from a ProviderFactory.
 */
package unnamed;

public abstract class Defaults2 {
    public static final LazyValueProvider DEFAULT_STYLE;

    static {
        ProviderFactory providerFactory = new ProviderFactory(0);
        DEFAULT_STYLE = new LazyValueProvider(0, providerFactory);
    }
}
