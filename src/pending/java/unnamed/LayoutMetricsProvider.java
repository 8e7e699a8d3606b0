/*
 * Computes a layout value for a marquee node; which value depends on the constructor that built
 * the provider. The Logger2 constructor gives kind 0: a fixed 16 converted to pixels with the node
 * coordinator's density. The other constructor gives kind 1: content width plus container width,
 * or null when the content fits within the layout width.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LayoutMetricsProvider implements Function0 {

    public final int kind;
    public final MarqueeNode textUnit;

    public LayoutMetricsProvider(Logger2 logger2, MarqueeNode marqueeNode) {
        this.kind = 0;
        this.textUnit = marqueeNode;
    }

    public LayoutMetricsProvider(MarqueeNode marqueeNode) {
        this.kind = 1;
        this.textUnit = marqueeNode;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MarqueeNode marqueeNode = this.textUnit;
        switch (i) {
            case 0:
                DensityScope density = WidgetUtils.getNodeCoordinator(marqueeNode).density;
                marqueeNode.contentWidth.readValue();
                marqueeNode.layoutWidth.readValue();
                return density.toPx(16.0F);
            default:
                ParcelableIntState parcelableIntState = marqueeNode.contentWidth;
                // Equal widths count as fitting, so they return null.
                if (parcelableIntState.readValue() <= marqueeNode.layoutWidth.readValue()) {
                    return null;
                }
                ((SelectionState) marqueeNode.selectionState.getValue()).getClass();
                // Example: content 500, layout 300 and a container width of 300 give 800, returned
                // as a Float.
                return Float.valueOf(parcelableIntState.readValue() + marqueeNode.getContainerWidth());
        }
    }
}
