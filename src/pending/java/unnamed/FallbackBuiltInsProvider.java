/*
 * Eager single instance. The static initializer creates the provider over a NamedStorage named
 * "FallbackBuiltIns" and runs setUp before publishing it. Its declaration filter is always
 * LegacyScrollHelper.allFilter.
 */
package unnamed;

public final class FallbackBuiltInsProvider extends BuiltInsBase {
    public static final FallbackBuiltInsProvider instance;

    static {
        FallbackBuiltInsProvider provider = new FallbackBuiltInsProvider(new NamedStorage("FallbackBuiltIns"));
        provider.setUp();
        instance = provider;
    }

    public FallbackBuiltInsProvider(NamedStorage storage) {
        super(storage);
    }

    @Override
    public final DeclarationFilter getDeclarationFilter() {
        return LegacyScrollHelper.allFilter;
    }
}
