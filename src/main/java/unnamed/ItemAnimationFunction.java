/*
 * Computes a per-page animation value for one pager item from the pager's current page and offset
 * fraction, which are read fresh on every invoke. The classId picks the formula: ids 0 and 2 give
 * a scale that shrinks pages away from the centre, and id 1 and any other id give a signed offset
 * factor. The item index and pager state are fixed at construction, so each item needs its own
 * instance.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.pager.PagerState;

public final class ItemAnimationFunction implements Function0 {
    public final int classId;
    public final PagerState $pagerState;
    public final int $index;

    public ItemAnimationFunction(PagerState pagerState, int index, int classId) {
        this.classId = classId;
        this.$pagerState = pagerState;
        this.$index = index;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        switch (i) {
            case 0: {
                int currentPage = this.$pagerState.getCurrentPage();
                float currentPageOffsetFraction = this.$pagerState.getCurrentPageOffsetFraction();
                int index = this.$index;
                float scale;
                // The centred page shrinks toward 0.8 as it is dragged: with offset fraction 0.5
                // the scale is 1 - 0.5 * 0.2 = 0.9.
                if (index == currentPage) {
                    scale = 1.0f - Math.abs(currentPageOffsetFraction) * 0.19999999f;
                } else if (index != currentPage + 1 && index != currentPage - 1) {
                    scale = 0.8f;
                } else {
                    // Neighbours grow as the drag grows, using the same magnitude whichever way
                    // the drag goes: fraction 0 gives 0.8 and fraction 0.5 gives 0.9, so both
                    // pages meet at mid-swipe.
                    scale = 1.0f - (1.0f - Math.abs(currentPageOffsetFraction)) * 0.19999999f;
                }
                return Float.valueOf(scale);
            }
            case 1: {
                int currentPage2 = this.$pagerState.getCurrentPage();
                float currentPageOffsetFraction2 = this.$pagerState.getCurrentPageOffsetFraction();
                int index2 = this.$index;
                float offset = 0.0f;
                // The offset is twice the fraction on the current page and keeps its sign; the
                // page before is pinned at 1, the page after at -1, and pages further away stay at
                // 0.
                if (index2 == currentPage2) {
                    offset = currentPageOffsetFraction2 * 2.0f;
                } else if (index2 == currentPage2 - 1) {
                    offset = 1.0f;
                } else if (index2 == currentPage2 + 1) {
                    offset = -1.0f;
                }
                return Float.valueOf(offset);
            }
            case 2: {
                int currentPage3 = this.$pagerState.getCurrentPage();
                float currentPageOffsetFraction3 = this.$pagerState.getCurrentPageOffsetFraction();
                int index3 = this.$index;
                float scale2;
                if (index3 == currentPage3) {
                    // Same curve as id 0, but over the narrower range from 0.92 to 1.
                    scale2 = 1.0f - Math.abs(currentPageOffsetFraction3) * 0.07999998f;
                } else if (index3 != currentPage3 + 1 && index3 != currentPage3 - 1) {
                    scale2 = 0.92f;
                } else {
                    scale2 = 1.0f - (1.0f - Math.abs(currentPageOffsetFraction3)) * 0.07999998f;
                }
                return Float.valueOf(scale2);
            }
            // Any id other than 0, 1 or 2 uses the same offset formula as id 1.
            default: {
                int currentPage4 = this.$pagerState.getCurrentPage();
                float currentPageOffsetFraction4 = this.$pagerState.getCurrentPageOffsetFraction();
                int index4 = this.$index;
                float offset2 = 0.0f;
                if (index4 == currentPage4) {
                    offset2 = currentPageOffsetFraction4 * 2.0f;
                } else if (index4 == currentPage4 - 1) {
                    offset2 = 1.0f;
                } else if (index4 == currentPage4 + 1) {
                    offset2 = -1.0f;
                }
                return Float.valueOf(offset2);
            }
        }
    }
}
