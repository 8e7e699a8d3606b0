/*
 * Builds, once at class load, a lookup table from HomeWidgetType ordinals to the case numbers 1 to
 * 5 that a switch on that enum uses.
 */
package unnamed;

// Maps HomeWidgetType ordinals to switch case labels.
public abstract class HomeWidgetSwitchMap {
    public static final int[] $SwitchMap$unnamed$HomeWidgetType;

    static {
        // Slots default to 0, so an ordinal never assigned matches no case; for example, ordinal 3
        // reads mapping[3] = 2 and selects the second case.
        int[] mapping = new int[HomeWidgetType.values().length];
        try {
            HomeWidgetType homeWidgets = HomeWidgetType.homeWidgets;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            HomeWidgetType homeWidgets = HomeWidgetType.homeWidgets;
            mapping[3] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            HomeWidgetType homeWidgets = HomeWidgetType.homeWidgets;
            mapping[1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            HomeWidgetType homeWidgets = HomeWidgetType.homeWidgets;
            mapping[2] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            HomeWidgetType homeWidgets = HomeWidgetType.homeWidgets;
            mapping[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$HomeWidgetType = mapping;
    }
}
