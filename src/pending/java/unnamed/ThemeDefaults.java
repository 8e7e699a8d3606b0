/*
 * Four shared PanelStateHolder constants, one for each pairing of no helper or
 * LegacyScrollHelper.instance with the vertical flag off or on.
 */
package unnamed;

public abstract class ThemeDefaults {

    public static final PanelStateHolder defaultNonVertical = new PanelStateHolder(null, false);
    public static final PanelStateHolder defaultVertical = new PanelStateHolder(null, true);

    public static final PanelStateHolder rootNonVertical = new PanelStateHolder(LegacyScrollHelper.instance, false);
    public static final PanelStateHolder rootVertical = new PanelStateHolder(LegacyScrollHelper.instance, true);
}
