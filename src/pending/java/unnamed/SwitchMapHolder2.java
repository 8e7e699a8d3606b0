/*
 * Builds int tables once, at class load, indexed by enum ordinal, whose entries give the case
 * number a switch jumps to. Ordinals that are not listed stay 0, which no case uses.
 */
package unnamed;

// Ordinal lookup tables built for switch statements over StatusType and LayoutStyle.
public abstract class SwitchMapHolder2 {
    public static final int[] $SwitchMap$unnamed$StatusType;

    static {
        // statusTable maps ordinals 1, 2, 3 and 5 to cases 1 to 4 and leaves ordinals 0 and 4 at
        // 0.
        int[] statusTable = new int[StatusType.values().length];
        // Each store sits in its own try, so a NoSuchFieldError on one constant leaves the other
        // entries intact.
        try {
            statusTable[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            StatusType unknow = StatusType.unknow;
            statusTable[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            StatusType unknow = StatusType.unknow;
            statusTable[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            StatusType unknow = StatusType.unknow;
            statusTable[5] = 4;
        } catch (NoSuchFieldError e) {}
        // styleTable maps ordinals 0, 5, 4, 1, 2, 3 and 6 to cases 1 through 7 in that order. For
        // example, ordinal 4 selects case 3.
        int[] styleTable = new int[LayoutStyle.values().length];
        try {
            styleTable[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LayoutStyle rollTwosizeTwoline = LayoutStyle.rollTwosizeTwoline;
            styleTable[5] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LayoutStyle rollTwosizeTwoline = LayoutStyle.rollTwosizeTwoline;
            styleTable[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            LayoutStyle rollTwosizeTwoline = LayoutStyle.rollTwosizeTwoline;
            styleTable[1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            LayoutStyle rollTwosizeTwoline = LayoutStyle.rollTwosizeTwoline;
            styleTable[2] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            LayoutStyle rollTwosizeTwoline = LayoutStyle.rollTwosizeTwoline;
            styleTable[3] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            LayoutStyle rollTwosizeTwoline = LayoutStyle.rollTwosizeTwoline;
            styleTable[6] = 7;
        } catch (NoSuchFieldError e) {}
        // The public field receives statusTable, so lookups through it are indexed by StatusType
        // ordinal.
        $SwitchMap$unnamed$StatusType = statusTable;
    }
}
