/*
 * Builds four lazily provided style presets once at class load, each from a default held in
 * ComposeApplier or DefaultFactories; the third passes 0 where the rest pass 1. LazyFactory.create
 * also runs on the static preset default, and its result is not kept.
 */
package unnamed;

public abstract class StyleConstants {
    public static final LazyValueProvider FIRST_PRESET;
    public static final LazyValueProvider SECOND_PRESET;
    public static final LazyValueProvider THIRD_PRESET;
    public static final LazyValueProvider FOURTH_PRESET;

    static {
        ComposeApplier firstDefault = ComposeApplier.FIRST_PRESET_DEFAULT;
        FIRST_PRESET = new LazyValueProvider(1, firstDefault);
        DefaultFactories secondDefault = DefaultFactories.SECOND_PRESET_DEFAULT;
        SECOND_PRESET = new LazyValueProvider(1, secondDefault);
        ComposeApplier thirdDefault = ComposeApplier.THIRD_PRESET_DEFAULT;
        THIRD_PRESET = new LazyValueProvider(0, thirdDefault);
        DefaultFactories fourthDefault = DefaultFactories.FOURTH_PRESET_DEFAULT;
        FOURTH_PRESET = new LazyValueProvider(1, fourthDefault);
        LazyFactory.create(DefaultFactories.STATIC_PRESET_DEFAULT);
    }
}
