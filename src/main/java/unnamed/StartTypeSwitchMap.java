/*
 * Builds, at class load, a table sized to StartType.values(), setting slot 0 to 1 and slot 1 to 2,
 * with each write guarded against NoSuchFieldError.
 */
package unnamed;

public abstract class StartTypeSwitchMap {

    public static final int[] $SwitchMap$unnamed$StartType;

    static {
        int[] mapping = new int[StartType.values().length];
        try {
            StartType type = StartType.COLD_START;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            StartType type = StartType.COLD_START;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$StartType = mapping;
    }
}
