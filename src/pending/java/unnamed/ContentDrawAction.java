/*
 * Placement callback: when invoked with a LayoutPlacement, it reads the current layout direction
 * and alignment and hands them, with the stored scope, measurable and pixel size, to
 * BoxMeasurePolicy.placeContent.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentDrawAction implements Function1 {
    public final DragState measureScope;
    public final Codec measurable;
    public final PagedQuery layoutDirectionSource;
    public final int widthPx;
    public final int heightPx;
    public final AlignmentSource graphicsLayerSpec;

    public ContentDrawAction(DragState measureScope, Codec measurable, PagedQuery layoutDirectionSource, int widthPx, int heightPx, AlignmentSource graphicsLayerSpec) {
        this.measureScope = measureScope;
        this.measurable = measurable;
        this.layoutDirectionSource = layoutDirectionSource;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.graphicsLayerSpec = graphicsLayerSpec;
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutPlacement layout = (LayoutPlacement) obj;
        // The direction is read on each call rather than at construction, so a later change in the
        // source reaches the next placement.
        PaintHolder2 layoutDirection = this.layoutDirectionSource.getLayoutDirection();
        // Only the alignment of graphicsLayerSpec is passed on.
        Key2 graphicsLayerSpec = this.graphicsLayerSpec.alignment;
        BoxMeasurePolicy.placeContent(layout, this.measureScope, this.measurable, layoutDirection, this.widthPx, this.heightPx, graphicsLayerSpec);
        return Unit.INSTANCE;
    }
}
