/*
 * Builds a table sized to FlexibilityMode's constant count, storing labels 1 and 2 at slots 1 and
 * 2 and leaving every other slot 0.
 */
package unnamed;

public abstract class ForceFlexibilitySwitchMap {
    // Maps FlexibilityMode ordinals to switch case labels.
    public static final int[] $SwitchMap$unnamed$FlexibilityMode;

    static {
        int[] switchMap = new int[FlexibilityMode.values().length];
        // A NoSuchFieldError leaves that slot 0.
        try {
            FlexibilityMode mode = FlexibilityMode.FORCE_FLEXIBILITY;
            switchMap[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            FlexibilityMode mode = FlexibilityMode.FORCE_FLEXIBILITY;
            switchMap[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$FlexibilityMode = switchMap;
    }
}
