/*
 * At class load, builds an int array sized to the ContentKind count, with slot 2 set to 1 and
 * every other slot 0, for switches that read it by ordinal.
 */
package unnamed;

// Switch lookup table for ContentKind values.
public abstract class MaterialSwitchMap {
    public static final int[] $SwitchMap$unnamed$ContentKind;

    static {
        int[] is = new int[ContentKind.values().length];
        // NoSuchFieldError is caught, so a missing constant leaves the slot at 0 instead of
        // failing class loading.
        try {
            ContentKind kind = ContentKind.MATERIALS;
            is[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$ContentKind = is;
    }
}
