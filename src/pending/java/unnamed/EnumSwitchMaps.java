/*
 * Builds lookup arrays once, in the static initializer, mapping an enum constant's ordinal to a
 * small case number starting at 1, so switch sites can branch on that number. Each store sits in
 * its own try block that catches NoSuchFieldError and moves on. A slot that is never written stays
 * 0, which matches no case number.
 */
package unnamed;

public abstract class EnumSwitchMaps {
    /**
     * Indexed by OptionKind ordinal; each array is sized from the enum's current length, so any
     * ordinal from 4 up reads 0.
     */
    public static final int[] $SwitchMap$unnamed$OptionKind;
    public static final int[] $SwitchMap$unnamed$StateKind;

    static {
        int[] optionKinds = new int[OptionKind.values().length];
        try {
            optionKinds[0] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            optionKinds[1] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            optionKinds[2] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            optionKinds[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$OptionKind = optionKinds;

        int[] intConstants = new int[IntEnums.constants(4).length];
        try {
            intConstants[0] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            intConstants[1] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            intConstants[2] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            intConstants[3] = 4;
        } catch (NoSuchFieldError e) {
        }

        int[] stateKinds = new int[StateKind.values().length];
        try {
            stateKinds[0] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            stateKinds[1] = 2;
        } catch (NoSuchFieldError e) {
        }

        // Case numbers follow the switch's order, not ordinal order: ordinal 4 maps to 3, ordinal
        // 2 to 4 and ordinal 3 to 5.
        try {
            stateKinds[4] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            stateKinds[2] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            stateKinds[3] = 5;
        } catch (NoSuchFieldError e) {
        }

        try {
            stateKinds[5] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$StateKind = stateKinds;
    }
}
