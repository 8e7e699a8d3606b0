/*
 * Placement callback for a measured layout. When invoked with a LayoutPlacement, it positions up
 * to six measured items at offsets computed from values captured at construction, then returns
 * Unit. The first two items go at the origin, one is centered horizontally with padding, one sits
 * just above topOffset, and the last is placed only when indicator data exists.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LabelLayoutPlacer implements Function1 {
    public final DragState startPlaceable;
    public final DragState endPlaceable;
    public final DragState centerPlaceable;
    public final int height;
    public final WidthMeasure alignment;
    public final MeasureContext layoutContext;
    public final int topOffset;
    public final int bottomPadding;
    public final DragState iconPlaceable;
    public final TextLayoutResultData indicatorInfo;
    public final DragState labelPlaceable;
    public final Integer spacing;

    public LabelLayoutPlacer(final DragState dragState,
                             final DragState dragState2,
                             final DragState dragState3,
                             final int height,
                             final WidthMeasure alignment,
                             final MeasureContext layoutContext,
                             final int topOffset,
                             final int bottomPadding,
                             final DragState iconPlaceable,
                             final TextLayoutResultData indicatorInfo,
                             final DragState labelPlaceable,
                             final Integer spacing) {
        this.startPlaceable = dragState;
        this.endPlaceable = dragState2;
        this.centerPlaceable = dragState3;
        this.height = height;
        this.alignment = alignment;
        this.layoutContext = layoutContext;
        this.topOffset = topOffset;
        this.bottomPadding = bottomPadding;
        this.iconPlaceable = iconPlaceable;
        this.indicatorInfo = indicatorInfo;
        this.labelPlaceable = labelPlaceable;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(final Object o) {
        final LayoutPlacement layoutPlacement = (LayoutPlacement) o;
        // Both the start and end items are placed at the origin; the end item goes through
        // placeWithOffset with a zero last argument.
        LayoutPlacement.placeAt(layoutPlacement, this.startPlaceable, 0, 0);
        layoutPlacement.placeWithOffset(this.endPlaceable, 0, 0, 0.0f);
        final int height = this.height;
        // Despite its local name, this holds centerPlaceable.
        final DragState iconPlaceable = this.centerPlaceable;
        final int d = iconPlaceable.width;
        final int n = height - d;
        final LayoutInfoScope layoutContext = this.layoutContext;
        final Direction layoutDirection = layoutContext.getLayoutDirection();
        final WidthMeasure alignment = this.alignment;
        final int n3 = alignment.leftPadding(layoutContext, layoutDirection);
        final int n2 = alignment.rightPadding(layoutContext, layoutContext.getLayoutDirection());
        final int topOffset = this.topOffset;
        // x is half the free width (height minus the item's width), shifted by left minus right
        // padding. Height 200, width 100, left 16 and right 8 give (100 + 8) / 2 = 54; integer
        // division drops any remainder.
        layoutPlacement.placeWithOffset(iconPlaceable, (n + n3 - n2) / 2, topOffset - this.bottomPadding, 0.0f);
        final DragState iconPlaceable2 = this.iconPlaceable;
        // Placed at x 0 with its bottom edge on topOffset, since the item's own height is
        // subtracted.
        layoutPlacement.placeWithOffset(iconPlaceable2, 0, topOffset - iconPlaceable2.height, 0.0f);
        final TextLayoutResultData indicatorInfo = this.indicatorInfo;
        // The label is placed only when indicator data exists, at that data's x and spacing above
        // topOffset.
        if (indicatorInfo != null) {
            final int x = indicatorInfo.x;

            layoutPlacement.placeWithOffset(this.labelPlaceable, x, topOffset - spacing, 0.0f);
        }
        return Unit.INSTANCE;
    }
}
