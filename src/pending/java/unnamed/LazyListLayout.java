/*
 * Layout modifier for a lazy list. It measures its child at the given constraints and reports a
 * layout of the child's size. It also answers whether items can be loaded beyond the visible range
 * in a given direction. canLoadBeyondBounds first rejects directions that do not match the list's
 * orientation. It then uses isForward to choose between checking the last visible index against
 * the item count and checking the first visible index against zero. isForward resolves directions
 * 3 and 4 through the node's current layout direction, so the answer can change with that setting.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

public final class LazyListLayout extends ModifierNode implements LayoutModifier {
    public static final LazyListLayoutCompanion Companion = new LazyListLayoutCompanion();
    public LazyItemProvider itemProvider;
    public LazyListState state;
    public Orientation orientation;

    @Override
    public final LayoutSurface measure(PagedQuery scope, Codec measurable, long constraints) {
        Block measured = measurable.getBlock(constraints);
        // The layout is reported at exactly the measured child's width and height, with placement
        // delegated to PlacementAction.
        return PagedQuery.queryDefault(scope, measured.width, measured.height, new PlacementAction(measured, 7));
    }

    public final boolean canLoadBeyondBounds(VisibleItemRange itemsRange, int direction) {
        boolean flag;
        // Directions 5 and 6 are refused for a horizontal list, directions 3 and 4 for a vertical
        // one, and directions 1 and 2 pass for either orientation.
        if (direction == 5 || direction == 6) {
            if (this.orientation == Orientation.Horizontal) {
                flag = false;
                return flag;
            }
        } else if (direction == 3 || direction == 4) {
            if (this.orientation == Orientation.Vertical) {
                flag = false;
                return flag;
            }
        } else if (direction != 1 && direction != 2) {
            Utils.warn("Lazy list does not support beyond bounds layout for the specified direction");
            flag = false;
            return flag;
        }

        // With 10 items, a last visible index of 9 gives false going forward. A first visible
        // index of 0 gives false going back.
        flag = this.isForward(direction) ? itemsRange.last < this.itemProvider.itemCount() - 1 : itemsRange.first > 0;
        return flag;
    }

    // Whether the direction points toward the end of the list; for directions 3 and 4
    // the answer depends on the layout direction.
    public final boolean isForward(int direction) {
        if (direction == 1) {
            return false;
        }
        if (direction == 2) {
            return true;
        }
        if (direction == 5) {
            return false;
        }
        if (direction == 6) {
            return true;
        }
        if (direction == 3) {
            // Ordinal 0 makes direction 3 backward and ordinal 1 makes it forward; direction 4
            // below is the mirror image.
            int ordinal = WidgetUtils.getNodeCoordinator(this).layoutDirection.ordinal();
            if (ordinal == 0) {
                return false;
            }
            if (ordinal == 1) {
                return true;
            }
            // Any ordinal other than 0 or 1 goes to CalendarErrors.fail.
            CalendarErrors.fail();
        } else if (direction == 4) {
            int ordinal = WidgetUtils.getNodeCoordinator(this).layoutDirection.ordinal();
            if (ordinal == 0) {
                return true;
            }
            if (ordinal == 1) {
                return false;
            }
            CalendarErrors.fail();
        } else {
            Utils.warn("Lazy list does not support beyond bounds layout for the specified direction");
        }
        return false;
    }
}
