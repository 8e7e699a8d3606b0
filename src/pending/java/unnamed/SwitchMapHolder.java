package unnamed;

/**
 * Builds ordinal-to-case tables for switching on enum values.
 */
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$ResourceType;

    static {
        // Sized from the runtime values array, so each slot lines up with a constant's ordinal;
        // unmapped ordinals stay 0.
        int[] typeMap = new int[ResourceType.values().length];
        try {
            // Each assignment is wrapped separately, so a constant missing at runtime raises
            // NoSuchFieldError, is caught, and leaves only its own slot at 0 while the remaining
            // cases are still filled. For example, WIDGET maps to 1 and THEME to 2.
            typeMap[ResourceType.WIDGET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[ResourceType.THEME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[ResourceType.CONTROL_THEME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[ResourceType.DIY_WALL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[ResourceType.DIY_LIVE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[ResourceType.NORMAL_WALL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[ResourceType.CHARGING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[ResourceType.LIVE_PHOTO.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ResourceType = typeMap;
        int[] materialMap = new int[MaterialKind.values().length];
        try {
            // These slots are filled by fixed index rather than by ordinal lookup.
            materialMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MaterialKind materials = MaterialKind.MATERIALS;
            materialMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            MaterialKind materials = MaterialKind.MATERIALS;
            materialMap[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
