/*
 * Layout modifier that enforces a minimum size read from a local value. When active, the measured
 * child's width and height are raised to at least that size, and the offsets that centre the child
 * are published as alignment lines.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AlignmentLineLayout
extends ModifierNode
implements MeasuringNode,
LocalReadingNode {
    public LinkedHashMap alignmentLines;

    @Override
    public final MeasureOutcome measure(MeasureContext scope, MeasurableChild child, long l) {
        float f2 = ((DpValue)ImageExporter.readLocal(this, AlignmentKeys.minimumSizeKey)).value;
        // Negative sizes clamp to 0. NaN does not match this test and instead switches enforcement
        // off below.
        if (f2 < 0.0f) {
            f2 = 0.0f;
        }
        PlacedChild placed = child.measure(l);
        // Enforcement needs an active node and a size that is positive and not NaN.
        boolean bl = this.active && !Float.isNaN(f2) && DpValue.compareDp(f2, 0.0f) > 0;
        int n = Float.isNaN(f2) ? 0 : scope.toPixels(f2);
        int n2 = placed.width;
        if (bl) {
            n2 = Math.max(n2, n);
        }
        int n3 = placed.height;
        if (bl) {
            n3 = Math.max(n3, n);
        }
        if (bl) {
            LinkedHashMap linkedHashMap = this.alignmentLines;
            if (linkedHashMap == null) {
                linkedHashMap = new LinkedHashMap(2);
                this.alignmentLines = linkedHashMap;
            }
            // Each offset is half the surplus, rounded and floored at 0. A 48 px minimum over a 30
            // px child gives 9, and a 50 px child gives round(-1) = -1, stored as 0.
            int n6 = Math.round((float)(n - placed.width) / 2.0f);
            linkedHashMap.put(AlignmentKeys.widthLine, n6 < 0 ? 0 : n6);
            int n7 = Math.round((float)(n - placed.height) / 2.0f);
            linkedHashMap.put(AlignmentKeys.heightLine, n7 >= 0 ? n7 : 0);
        }
        // The map is created once and then kept, so after one enforced pass it is reported on
        // every later pass too. Until then an empty mapping is used.
        Map lines = this.alignmentLines;
        if (lines == null) {
            lines = EmptyMapping.INSTANCE;
        }
        return scope.layout(n2, n3, lines, new PlaceChildAction(n2, n3, placed));
    }
}
