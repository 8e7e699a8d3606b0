/*
 * Single function class whose variant selects one of four behaviours over a shared density and
 * mutable state. Variant 0 stores a density-converted value. Variant 1 reads a packed pixel size
 * from the state and returns a popup offset. Variant 2 builds a popup spec whose size updater is a
 * variant-3 instance. Variant 3, and any other number, converts a packed size to pixels and stores
 * it in the same state that variant 1 reads.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class LayoutLambda implements Function1 {
    public final int variant;
    public final DensityScope density;
    public final MutableState state;

    public LayoutLambda(DensityScope density, MutableState state, int variant) {
        this.variant = variant;
        this.density = density;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                this.state.setValue(this.density.toDpValue(((DpValue) obj).raw));
                return Unit.INSTANCE;
            case 1: {
                // The state's packed size holds width in the high 32 bits and height in the low
                // 32. For width 100 and height 40, halfWidth is 50, x is roundToPx(12) + 50, and y
                // is -(roundToPx(18) + 20).
                int halfWidth = (int) (((IntDimensions) this.state.getValue()).packed >> 32) / 2;
                int x = this.density.roundToPx(12.0F) + halfWidth;
                int halfHeight = (int) (((IntDimensions) this.state.getValue()).packed & 0xffffffffL) / 2;
                // x in the high 32 bits, y in the low 32 bits
                long packed = -(this.density.roundToPx(18.0F) + halfHeight) & 0xffffffffL | (long) x << 32;
                return new IntPosition(packed);
            }
            case 2:
                return invoke((Function0) obj);
            default: {
                PackedSize size = (PackedSize) obj;
                int width = this.density.roundToPx(PackedSize.width(size.packed));
                // The same layout that case 1 unpacks: width is shifted into the high 32 bits, and
                // height is masked to its low 32 bits so a negative value cannot spill into the
                // width.
                long packed = this.density.roundToPx(PackedSize.height(size.packed)) & 0xffffffffL | (long) width << 32;
                this.state.setValue(new IntDimensions(packed));
                return Unit.INSTANCE;
            }
        }
    }

    public final Object invoke(Function0 function0) {
        AnchorMode anchor = AnchorMode.DEFAULT;
        IndexedLambda callback = new IndexedLambda(11, function0);
        // Variant 3 takes the default branch, so the popup reports its size into the state that
        // case 1 reads for the offset.
        LayoutLambda sizeUpdater = new LayoutLambda(this.density, this.state, 3);
        PopupConfig config = PopupDefaults.CONFIG;
        return new PopupSpec(callback, sizeUpdater, anchor);
    }
}
