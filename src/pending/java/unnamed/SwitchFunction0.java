/*
 * A single Function0 class that serves three actions on a PositionTrackingNode, chosen by index.
 * Index 0 refreshes the node, index 1 wraps its offset in a Timeout, and any other index wraps the
 * root position of its current coordinates. When the node has no coordinates, that last case wraps
 * a fixed fallback value instead.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchFunction0 implements Function0 {
    public final int index;
    public final PositionTrackingNode owner;

    public SwitchFunction0(PositionTrackingNode owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // This value is returned as-is when the node has no coordinates yet.
        long position = 9205357640488583168L;
        int index = this.index;
        PositionTrackingNode owner = this.owner;

        switch (index) {
            case 0:
                owner.refresh();
                return Unit.INSTANCE;
            case 1:
                long offset = owner.offset;
                return new Timeout(offset);
            default:
                LayoutPosition coordinates = (LayoutPosition) owner.coordinatesState.getValue();
                if (coordinates != null) {
                    // Converts the local origin of the node's coordinates into root coordinates.
                    position = coordinates.toRoot(0L);
                }
                return new Timeout(position);
        }
    }
}
