/*
 * Builds a fixed feature map in which 42 string keys are all set to true, using a sized builder
 * that is then built and wrapped in a FeatureMap. A primary and a secondary flag provider are
 * passed in at construction, but the entries added by buildFeatureMap do not depend on them, so
 * every call yields the same keys and values. Each put is paired with a read of a static int from
 * another class into a local, and reads and keys follow one fixed order.
 */
package unnamed;

public final class FeatureFlagDefaults implements FeatureSource, FlagLookup, FlagProvider, FlagRegistry, FlagDefaults {

    /**
     * Both providers are set once by the constructor and are final; no null check is made, so
     * either may be null if the caller passes null.
     */
    public final PrimaryFlagProvider primaryProvider;
    public final SecondaryFlagProvider secondaryProvider;

    public FeatureFlagDefaults(PrimaryFlagProvider primary, SecondaryFlagProvider secondary) {
        this.primaryProvider = primary;
        this.secondaryProvider = secondary;
    }

    // Registers every default flag as enabled; each entry is preceded by a read of its owner's constant.
    public final FeatureMap buildFeatureMap() {
        // The size 42 equals the number of put calls below, from id0 through no9, so the builder
        // is sized for exactly the entries added; all 42 keys are distinct, so no put overwrites
        // another.
        CollectionChecks.checkNonNegative(42, "expectedSize");
        FeatureMapBuilder builder = new FeatureMapBuilder(42, 5);
        int uiIndex = UiHelpers.defaultIndex;
        // Every value is true, so the map records which flags are on by default rather than a mix
        // of on and off states.
        builder.put("id0", true);
        int zeroIndex = WidgetRenderUtils2.ZERO_INDEX;
        builder.put("os0", true);
        int dimensionValue = Dimension.defaultValue;
        builder.put("ku0", true);
        int uiIndex2 = UiHelpers.defaultIndex;
        builder.put("fv0", true);
        int surfaceIndex = ComposeSurface.defaultIndex;
        builder.put("qg1", true);
        int mediaIndex = MediaComposeUtils.defaultIndex;
        builder.put("jk1", true);
        int rendererId = WidgetRenderer.DEFAULT_ID;
        builder.put("fl1", true);
        int bitmapValue = BitmapUtils.defaultValue;
        builder.put("hm1", true);
        int widgetFlags = WidgetUtils2.DEFAULT_FLAGS;
        builder.put("gp1", true);
        int carouselType = CarouselTypeParser.defaultType;
        builder.put("pq1", true);
        int sharedFlags = SharedHelpers.NO_FLAGS;
        builder.put("vt1", true);
        int colorValue = ColorConverter.defaultValue;
        builder.put("uu1", true);
        int carouselType2 = CarouselTypeParser.defaultType;
        builder.put("od2", true);
        int colorValue2 = ColorConverter.defaultValue;
        builder.put("bh2", true);
        int surfaceIndex2 = ComposeSurface.defaultIndex;
        builder.put("ai2", true);
        int widgetNone = WidgetUtils8.NONE;
        builder.put("ri2", true);
        int serviceValue = ServiceHelper.defaultValue;
        builder.put("pm2", true);
        int barcodeZero = AbstractBarcodeWriter.zeroValue;
        builder.put("du2", true);
        int dimensionValue2 = Dimension.defaultValue;
        builder.put("aw2", true);
        int wifiIndex = WifiCardComposables.defaultIndex;
        builder.put("tl3", true);
        int renderDefault = WidgetRenderUtils.defaultValue;
        builder.put("bm3", true);
        int carouselType3 = CarouselTypeParser.defaultType;
        builder.put("yu3", true);
        int serviceValue2 = ServiceHelper.defaultValue;
        builder.put("e24", true);
        int uiIndex3 = UiHelpers.defaultIndex;
        builder.put("ku5", true);
        int clickableValue = ClickableModifierKt.defaultValue;
        builder.put("xv5", true);
        int wifiIndex2 = WifiCardComposables.defaultIndex;
        builder.put("hz5", true);
        int controlMode = ControlCenterUtils.DEFAULT_MODE;
        builder.put("fm7", true);
        int appNone = AppUtils.NONE;
        builder.put("l28", true);
        int flowValue = Flows.defaultValue;
        builder.put("w88", true);
        int controlItemIndex = ControlItemComposable.defaultIndex;
        builder.put("n98", true);
        int defaultFlags = WidgetUtils5.defaultFlags;
        builder.put("il8", true);
        int widgetDefaultFlags = WidgetUtils.DEFAULT_FLAGS;
        builder.put("dn8", true);
        int rendererId2 = WidgetRenderer.DEFAULT_ID;
        builder.put("ko8", true);
        int bitmapValue2 = BitmapUtils.defaultValue;
        builder.put("np8", true);
        int flowValue2 = Flows.defaultValue;
        builder.put("tq8", true);
        int widgetOffset = WidgetUtils4.offset;
        builder.put("xt8", true);
        int renderDefault2 = WidgetRenderUtils.defaultValue;
        builder.put("xz8", true);
        int appNone2 = AppUtils.NONE;
        builder.put("pf9", true);
        int dialogOffset = PermissionDialogs.initialOffset;
        builder.put("sg9", true);
        int controlBase = ControlHelpers.baseValue;
        builder.put("vh9", true);
        int loaderValue = BitmapLoader2.defaultValue;
        builder.put("tk9", true);
        int controlItemIndex2 = ControlItemComposable.defaultIndex;
        builder.put("no9", true);
        // build(true) produces the final flag map from the 42 entries, after which the builder is
        // not touched again; each call wraps the result in a new FeatureMap, so callers never
        // share one instance.
        FlagMap flags = builder.build(true);
        return new FeatureMap(flags);
    }
}
