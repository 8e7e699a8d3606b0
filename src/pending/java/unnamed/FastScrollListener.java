/*
 * A RecyclerView scroll listener that updates a shared fast-scroll owner after each scroll. It
 * reads the view's current offsets and ranges and decides for each axis whether a scrollbar is
 * needed. For each axis that needs one, it recomputes the thumb position and length. It then moves
 * the owner to state 1, or back to state 0 when neither axis needs a bar. The scroll deltas are
 * ignored.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class FastScrollListener extends OnScrollListenerBase {
    public final FastScrollOwner owner;

    public FastScrollListener(FastScrollOwner fastScrollOwner) {
        this.owner = fastScrollOwner;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        int horizontalOffset = recyclerView.computeHorizontalScrollOffset();
        int verticalOffset = recyclerView.computeVerticalScrollOffset();
        FastScrollOwner fastScrollOwner = this.owner;
        int minimumRange = fastScrollOwner.scrollbarMinimumRange;
        int verticalRange = fastScrollOwner.recyclerView.computeVerticalScrollRange();
        int viewHeight = fastScrollOwner.recyclerViewHeight;
        // A bar is needed only when the content is longer than the view and the view is at least
        // scrollbarMinimumRange tall.
        fastScrollOwner.needVerticalScrollbar = verticalRange - viewHeight > 0 && viewHeight >= minimumRange;
        int horizontalRange = fastScrollOwner.recyclerView.computeHorizontalScrollRange();
        int viewWidth = fastScrollOwner.recyclerViewWidth;
        fastScrollOwner.needHorizontalScrollbar = horizontalRange - viewWidth > 0 && viewWidth >= minimumRange;
        boolean z = fastScrollOwner.needVerticalScrollbar;
        if (!z && !fastScrollOwner.needHorizontalScrollbar) {
            if (fastScrollOwner.state != 0) {
                fastScrollOwner.setState(0);
                return;
            }
            return;
        }
        if (z) {
            float f = viewHeight;
            // Maps the centre of the visible window into view space: with height 1000, range 4000
            // and offset 1000, the centre is (500 + 1000) * 1000 / 4000 = 375.
            fastScrollOwner.verticalThumbCenterY = (int) (((f / 2.0f) + verticalOffset) * f / verticalRange);
            // The thumb length is proportional to the visible share and capped at the view height:
            // 1000 * 1000 / 4000 = 250.
            fastScrollOwner.verticalThumbHeight = Math.min(viewHeight, (viewHeight * viewHeight) / verticalRange);
        }
        if (fastScrollOwner.needHorizontalScrollbar) {
            float f2 = viewWidth;
            fastScrollOwner.horizontalThumbCenterX = (int) (((f2 / 2.0f) + horizontalOffset) * f2 / horizontalRange);
            fastScrollOwner.horizontalThumbWidth = Math.min(viewWidth, (viewWidth * viewWidth) / horizontalRange);
        }
        int state = fastScrollOwner.state;
        // States other than 0 and 1 are left unchanged.
        if (state == 0 || state == 1) {
            fastScrollOwner.setState(1);
        }
    }
}
