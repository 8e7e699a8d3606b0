/*
 * Defines one shared boolean flag, created once at class load through the default flag provider.
 */
package unnamed;

public final class OptionDefaults {
    public static final BooleanFlag DEFAULT_OPTION = FlagProvider.defaultProvider.defineBoolean("", false);
}
