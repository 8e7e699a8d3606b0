/*
 * Lookup table from WidgetHostType ordinal to switch case number, sized to the enum's value count:
 * slot 6 maps to case 1, slot 3 to case 2, and all other slots stay 0.
 */
package unnamed;

public abstract class HomeWidgetSwitchMap2 {

    public static final int[] $SwitchMap$unnamed$WidgetHostType;

    static {
        int[] map = new int[WidgetHostType.values().length];
        try {
            WidgetHostType type = WidgetHostType.HOME_WIDGET;
            map[6] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            WidgetHostType type = WidgetHostType.HOME_WIDGET;
            map[3] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$WidgetHostType = map;
    }
}
