/*
 * Function2 that runs the CryptoUtil.TagText composable again with the captured tag and modifier,
 * taking the composer and an Integer changed value as its arguments.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeUpdater implements Function2 {
    public final String tag;
    public final c16 modifier;
    public final int flags;
    public final int mode;

    public ComposeUpdater(String tag, c16 modifier, int flags, int mode) {
        this.mode = mode;
        this.tag = tag;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed;
        int mode = this.mode;
        pc1 composer = (pc1) obj;
        ((Integer) obj2).intValue();
        // Mode 0 and every other mode run the same call.
        switch (mode) {
            case 0:
                // Bit 0 is set on the stored flags before they pass through tpc.Y; for example,
                // flags 6 becomes 7.
                changed = tpc.Y(this.flags | 1);
                CryptoUtil.TagText(this.tag, this.modifier, composer, changed);
                return Unit.INSTANCE;
            default:
                changed = tpc.Y(this.flags | 1);
                CryptoUtil.TagText(this.tag, this.modifier, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
