/*
 * Wraps a StyleSpec through ThemeHolderBase and shares a synchronized, lazily created default
 * style.
 */
package unnamed;

public final class ThemeHolder extends ThemeHolderBase {

    public static final SynchronizedLazy defaultStyle = LazyFactory.create(LazyInitializers.THEME_DEFAULT);

    public ThemeHolder(StyleSpec style) {
        super(style);
    }
}
