/*
 * Placement step of a tab row, run with the layout's placement scope. It places the measured items
 * left to right from the padding and records a ChipPosition for each. It then places the divider
 * at the bottom and subcomposes the indicator with those positions over the full area. When the
 * selected index differs from the one last applied, it computes an offset that centers that item.
 * If this differs from the current scroll value, it launches a coroutine to scroll there.
 * ScrollPositionState carries lastSelectedIndex between passes, so scrolling happens once per
 * selection change.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

// Places the items in a row, then the divider and the indicator, and scrolls to the selected item
public final class LayoutRenderer implements Function1 {

    // measured items of the row
    public final ArrayList items;

    // content widths of the items
    public final ArrayList widths;

    // start offset of the row
    public final int padding;

    /**
     * Layout size in pixels, used for the divider constraints, the indicator constraints and the
     * divider's y position.
     */
    public final int width;
    public final int height;

    // index of the selected item
    public final int columns;

    /**
     * Persists across passes: it holds the scroll controller, the coroutine scope and the last
     * index that was scrolled to.
     */
    public final ScrollPositionState state;
    public final LayoutConstraints density;
    public final SubcomposeScope measurePolicy;

    // slots for the indicator and the divider
    public final ComposableBlock indicator;
    public final ComposableBlock content;

    public LayoutRenderer(int padding, ArrayList items, SubcomposeScope measurePolicy, ComposableBlock content, ScrollPositionState state, int columns, ArrayList widths, LayoutConstraints density, int width, int height, ComposableBlock indicator) {
        this.padding = padding;
        this.items = items;
        this.measurePolicy = measurePolicy;
        this.content = content;
        this.state = state;
        this.columns = columns;
        this.widths = widths;
        this.density = density;
        this.width = width;
        this.height = height;
        this.indicator = indicator;
    }

    @Override
    public final Object invoke(Object p1) {
        Dispatchable dispatchable = (Dispatchable) p1;
        dispatchable.getClass();
        // Positions collected here are handed to the indicator lambda, so they must be filled
        // before the indicator slot is subcomposed.
        ArrayList t = new ArrayList<>();

        // First pass: place the items along X and record their positions.
        ArrayList measured = this.items;
        int size = measured.size();
        int currentX = this.padding;
        for (int i = 0; i < size; i++) {
            MeasuredNode item = (MeasuredNode) measured.get(i);
            Dispatchable.place(dispatchable, item, currentX, 0);
            t.add(new ChipPosition(dispatchable.toDp(currentX), dispatchable.toDp(item.width), ((DpValue) widths.get(i)).value));
            // With padding 16 and item widths 100 and 80, the items go at x 16 and 116, and
            // currentX ends at 196.
            currentX += item.width;
        }

        // Divider slot, placed at the bottom.
        TabSlot dividerSlot = TabSlot.Divider;
        SubcomposeScope scope = this.measurePolicy;
        List dividerMeasurables = scope.subcompose(dividerSlot, this.content);
        int dm = ((Collection) dividerMeasurables).size();
        for (int i = 0; i < dm; i++) {
            MeasuredNode placeable = ((MeasurableNode) dividerMeasurables.get(i)).measure(LayoutConstraints.copy(this.density.value, this.width, this.width, 0, 0, 8));
            // The y value puts the divider's bottom edge on the layout's bottom edge.
            Dispatchable.place(dispatchable, placeable, 0, this.height - placeable.height);
        }

        // Indicator slot, measured at the full width and height.
        TabSlot indicatorSlot = TabSlot.Indicator;
        ComposeLambdaDispatcher dispatcher = new ComposeLambdaDispatcher(17, this.indicator, t);
        List indicatorMeasureResults = scope.subcompose(indicatorSlot, new ComposableBlock(1817895386, dispatcher, true));
        int im = ((Collection) indicatorMeasureResults).size();
        for (int i = 0; i < im; i++) {
            MeasurableNode indicatorMeasurable = (MeasurableNode) indicatorMeasureResults.get(i);
            // Fails with an illegal-argument error when width or height is negative, before any
            // indicator is measured.
            if (((this.width >= 0 ? 1 : 0) & (this.height >= 0 ? 1 : 0)) == 0) {
                InlineErrors.throwIllegalArgument("width and height must be >= 0");
            }
            Dispatchable.place(dispatchable, indicatorMeasurable.measure(ConstraintsUtil.of(this.width, this.width, this.height, this.height)), 0, 0);
        }

        // Scroll so that the selected item is centered.
        ScrollPositionState positionState = this.state;
        ScrollController scrollState = positionState.scrollState;
        Integer lastAppliedSize = positionState.lastSelectedIndex;
        // Runs only when the selection has changed since the last applied scroll, so later passes
        // don't scroll again.
        if (lastAppliedSize == null || lastAppliedSize.intValue() != this.columns) {
            ChipPosition columnInfo = (ChipPosition) CollectionsKt.I(this.columns, t);
            // When the lookup yields null, nothing is recorded, so a later pass tries again.
            if (columnInfo != null) {
                positionState.lastSelectedIndex = this.columns;
                ChipPosition lastCols = (ChipPosition) CollectionsKt.last(t);
                // The content's right end plus the padding gives the total row width in pixels.
                int totalWidth = scope.roundToPx(lastCols.left + lastCols.width) + this.padding;
                int visibleWidth = totalWidth - scrollState.maxValue.getIntValue();
                // Example: total 600 and max scroll 240 give visible 360. An item at left 300 with
                // width 80 gives 300 - (180 - 40) = 160. That lies within 0..240, so the new
                // offset is 160.
                int centeredOffset = scope.roundToPx(columnInfo.left) - (visibleWidth / 2 - scope.roundToPx(columnInfo.width) / 2);
                int available = totalWidth - visibleWidth;
                // A negative range collapses to 0, so the offset never goes below zero.
                int newOffset = MathUtils.clamp(centeredOffset, 0, available < 0 ? 0 : available);
                if (scrollState.value.getIntValue() != newOffset) {
                    SuspendActionLambda action = new SuspendActionLambda(positionState, newOffset, null, 2);
                    CoroutineLauncher.launch(positionState.scope, null, null, action, 3);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
