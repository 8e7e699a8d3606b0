/*
 * measure does the main work. It measures the child without a bound on the scroll axis and clamps
 * the node's own size to the constraints. It then writes the maximum scroll, viewport size and
 * content size into the ScrollState, clamping the current position if it exceeds the new maximum.
 * The placement block receives the same maximum. Semantics mark the node as a traversal group and
 * publish one axis range under the vertical or horizontal key. The intrinsic queries forward to
 * the child, replacing the scroll-axis dimension with Integer.MAX_VALUE.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.foundation.gestures.Orientation;

/**
 * Layout node of a horizontal or vertical scrollable container. It measures the
 * content without a bound on the scroll axis, records the scroll extents in the
 * {@link ScrollState} and exposes the scroll axis range to semantics.
 */
public final class ScrollableRegionNode extends ModifierNode implements LayoutNodeModifier, SemanticsNodeModifier {

    /**
     * Passed on to the placement block; measure writes four of its int states.
     */
    public ScrollState scrollState;
    /**
     * Picks the scroll axis for measuring, intrinsics and the semantics key.
     */
    public boolean isVertical;

    @Override
    public final void applySemantics(Resource ro) {
        SemanticsSetters.markTraversalGroup(ro);

        ScrollAxisRange axisRange = new ScrollAxisRange(new ScrollAxisValue(this, 0), new ScrollAxisValue(this, 1));
        if (isVertical) {
            SemanticsKey key = SemanticsKeys.verticalScrollAxisRange;
            PropertyRef property = SemanticsSetters.properties[13];
            ro.set(key, axisRange);
        } else {
            SemanticsKey key = SemanticsKeys.horizontalScrollAxisRange;
            PropertyRef property = SemanticsSetters.properties[12];
            ro.set(key, axisRange);
        }
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints) {

        Orientation orientation;
        if (isVertical) {
            orientation = Orientation.Vertical;
        } else {
            orientation = Orientation.Horizontal;
        }
        // Constraints are validated for the chosen orientation before the child is measured.
        ScrollChecks.checkConstraints(constraints, orientation);
        // Child constraints have both minimums at 0, an Integer.MAX_VALUE maximum on the scroll
        // axis, and the cross axis keeps its maximum. For example, vertical with maxWidth 400
        // gives width 0 to 400 and height 0 to Integer.MAX_VALUE.
        int i = isVertical ? Integer.MAX_VALUE : ConstraintValues.maxHeight(constraints);
        // the scroll axis is measured without a bound
        Placeable placeable = measurable.measure(ConstraintValues.copy(constraints, 0, isVertical ? ConstraintValues.maxWidth(constraints) : Integer.MAX_VALUE, 0, i, 5));
        int width = placeable.width;
        int maxWidth = ConstraintValues.maxWidth(constraints);

        // The node never reports a size beyond the constraints, even when the child is larger.
        if (width > maxWidth) {
            width = maxWidth;
        }

        int origHeight;
        origHeight = placeable.height;
        int maxHeight = ConstraintValues.maxHeight(constraints);
        if (origHeight > maxHeight) {
            origHeight = maxHeight;
        }

        ScrollState state = scrollState;
        ParcelableIntState maxPosition = state.maxPosition;
        ParcelableIntState scrollPosition = state.scrollPosition;

        // Content length minus viewport, never negative because the viewport was clamped to at
        // most the content size. A content height of 1500 within maxHeight 600 gives 900; content
        // of 400 gives 0.
        int possibleMaxScroll1;
        if (isVertical) {
            possibleMaxScroll1 = placeable.height - origHeight;
        } else {
            possibleMaxScroll1 = placeable.width - width;
        }

        maxPosition.setIntValue(possibleMaxScroll1);

        // clamp the current scroll value without recording the read
        Connection snapshot = DbHelper.currentSnapshot();
        Function1 readObserver = null;
        if (snapshot != null) {
            readObserver = snapshot.getReadObserver();
        }
        // The read happens under a non-observable snapshot, so the current read observer does not
        // record it. The finally restores the previous snapshot and observer even if the clamp
        // throws. For example, a position of 1200 against a maximum of 900 becomes 900.
        Connection previous = DbHelper.makeCurrentNonObservable(snapshot);
        try {
            if (scrollPosition.getIntValue() > possibleMaxScroll1) {
                scrollPosition.setIntValue(possibleMaxScroll1);
            }
        } finally {
            DbHelper.restoreNonObservable(snapshot, previous, readObserver);
        }

        int actualMax1;
        // Viewport is the clamped size along the scroll axis; the content size below is the
        // child's full extent on that axis.
        actualMax1 = isVertical ? origHeight : width;
        ScrollState viewportState = scrollState;
        viewportState.viewportSizeState.setIntValue(actualMax1);

        int extent;
        if (isVertical) {
            extent = placeable.height;
        } else {
            extent = placeable.width;
        }
        ScrollState contentState = scrollState;
        contentState.contentSizeState.setIntValue(extent);

        // The placement block gets the maximum scroll together with the measured child.
        PlacementBlock placeableLambda = new PlacementBlock(this, possibleMaxScroll1, placeable, 2);
        return MeasureScope.layout(measureScope, width, origHeight, placeableLambda);
    }

    /**
     * Height queries take a width: horizontal scrolling lifts that width to Integer.MAX_VALUE,
     * while vertical passes it through; maxIntrinsicHeight does the same.
     */
    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope vc, Measurable measurables, int h) {
        if (!isVertical) {
            h = Integer.MAX_VALUE;
        }
        return measurables.minIntrinsicHeight(h);
    }

    /**
     * Width queries take a height: vertical scrolling lifts it to Integer.MAX_VALUE, while
     * horizontal passes it through; minIntrinsicWidth does the same.
     */
    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope vc, Measurable measurables, int h) {
        if (isVertical) {
            h = Integer.MAX_VALUE;
        }
        return measurables.maxIntrinsicWidth(h);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope vc, Measurable measurables, int h) {
        if (!isVertical) {
            h = Integer.MAX_VALUE;
        }
        return measurables.maxIntrinsicHeight(h);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope vc, Measurable measurables, int h) {
        if (isVertical) {
            h = Integer.MAX_VALUE;
        }
        return measurables.minIntrinsicWidth(h);
    }

}
