/*
 * Restart callback for two composables that each take a flag and a Function0. Mode 0 runs
 * ComposeScreens.EnableButtonLabel again and every other mode runs ComposeControls.ToggleItem,
 * each with the composer taken from the first argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeUpdater implements Function2 {
    public final boolean flag;
    public final Function0 block;
    public final int changed;
    public final int mode;

    public RecomposeUpdater(boolean flag, Function0 block, int changed, int mode) {
        this.mode = mode;
        this.flag = flag;
        this.block = block;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int value = this.mode;
        pc1 composer = (pc1) object;
        switch (value) {
            case 0: {
                ((Integer) object2).intValue();
                // Bit 0 is forced on in the stored changed value before tpc.Y; for example, 4
                // becomes 5.
                value = tpc.Y(this.changed | 1);
                ComposeScreens.EnableButtonLabel(this.flag, this.block, composer, value);
                return Unit.INSTANCE;
            }
            default:
                ((Integer) object2).intValue();
                value = tpc.Y(this.changed | 1);
                ComposeControls.ToggleItem(this.flag, this.block, composer, value);
                return Unit.INSTANCE;
        }
    }
}
