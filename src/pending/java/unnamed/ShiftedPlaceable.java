/*
 * Wraps a measured Placeable together with the list layout state it was measured with, and
 * forwards size, alignment lines, place block and release to that Placeable. shiftBy moves each
 * unskipped item by a pixel delta and returns a new wrapper with the new scroll offset, so a small
 * scroll can skip a full remeasure. Items are changed in place, and the new wrapper shares the
 * same list and delegate, so both the old and the new wrapper see the shift.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.Placeable;
import kotlinx.coroutines.CoroutineScope;

public final class ShiftedPlaceable implements Placeable {
    public final LineItem firstItem;
    public final int scrollOffset;
    public final boolean canScrollForward;
    public final float consumedScroll;
    public final Placeable delegate;
    public final float scrollBackAmount;
    public final boolean remeasureNeeded;
    public final CoroutineScope coroutineScope;
    public final Alignment alignment;
    public final long constraints;
    public final List items;
    public final int viewportStartOffset;
    public final int viewportEndOffset;
    public final int itemCount;
    public final Arrangement arrangement;
    public final int contentPaddingEnd;
    public final int itemSpacing;

    public ShiftedPlaceable(LineItem firstItem, int scrollOffset, boolean canScrollForward, float consumedScroll, Placeable placeable, float scrollBackAmount, boolean remeasureNeeded, CoroutineScope coroutineScope3, Alignment alignment, long constraints, List list, int viewportStartOffset, int viewportEndOffset, int itemCount, Arrangement arrangement, int contentPaddingEnd, int itemSpacing) {
        this.firstItem = firstItem;
        this.scrollOffset = scrollOffset;
        this.canScrollForward = canScrollForward;
        this.consumedScroll = consumedScroll;
        this.delegate = placeable;
        this.scrollBackAmount = scrollBackAmount;
        this.remeasureNeeded = remeasureNeeded;
        this.coroutineScope = coroutineScope3;
        this.alignment = alignment;
        this.constraints = constraints;
        this.items = list;
        this.viewportStartOffset = viewportStartOffset;
        this.viewportEndOffset = viewportEndOffset;
        this.itemCount = itemCount;
        this.arrangement = arrangement;
        this.contentPaddingEnd = contentPaddingEnd;
        this.itemSpacing = itemSpacing;
    }

    // Returns a copy shifted by delta without remeasuring, or null when that is not possible.
    public final ShiftedPlaceable shiftBy(int delta, boolean updatePlacements) {
        LineItem lineItem;
        // A pending remeasure, an empty item list or a missing first item rules out a shift, and
        // the method falls through to return null.
        if (!this.remeasureNeeded && !this.items.isEmpty() && (lineItem = this.firstItem) != null) {
            int itemSize = lineItem.size;
            // The first item must still contain the scroll offset after the shift: with an offset
            // of 20 and an item size of 100, delta 15 gives 5 and goes on, while delta 30 gives
            // -10 and returns null.
            int newScrollOffset = this.scrollOffset - delta;
            boolean inRange = false;
            if (newScrollOffset >= 0 && newScrollOffset < itemSize) {
                inRange = true;
            }
            if (inRange) {
                List list = this.items;
                LineItem first = (LineItem) CollectionsKt.G(list);
                LineItem last = (LineItem) CollectionsKt.O(list);
                // A skipped item at either end also returns null, since the loop below would leave
                // its offset unmoved.
                if (!first.skipped && !last.skipped) {
                    int firstOffset = first.offset;
                    int viewportEnd = this.viewportEndOffset;
                    int viewportStart = this.viewportStartOffset;
                    // After the shift, both ends must still reach past the viewport edges by more
                    // than the delta: with a viewport from 0 to 1000, a first offset of -50 and a
                    // last offset of 980, the forward margin is min(50, 20) = 20, so delta 10
                    // passes and delta 30 returns null.
                    if (delta < 0
                            ? Math.min(firstOffset + first.size - viewportStart, last.offset + last.size - viewportEnd) > -delta
                            : Math.min(viewportStart - firstOffset, viewportEnd - last.offset) > delta) {
                        int size = list.size();
                        for (int index = 0; index < size; index++) {
                            LineItem item = (LineItem) list.get(index);
                            boolean vertical = item.isVertical;
                            int[] offsets = item.crossAxisOffset;
                            if (!item.skipped) {
                                item.offset += delta;
                                int length = offsets.length;
                                // offsets are stored as pairs; only the entry of each pair matching the axis moves
                                for (int k = 0; k < length; k++) {
                                    // A vertical item moves entries 1, 3, 5 and so on, and a
                                    // horizontal item moves 0, 2, 4; with four entries, a vertical
                                    // shift changes entries 1 and 3.
                                    int odd = k & 1;
                                    if (vertical && odd != 0 || !vertical && odd == 0) {
                                        offsets[k] += delta;
                                    }
                                }
                                // Only when asked, each placement the provider returns for the
                                // item's flag indices is moved too; a null placement is skipped.
                                if (updatePlacements) {
                                    int count = item.flags.size();
                                    for (int k = 0; k < count; k++) {
                                        ItemPlacement itemPlacement = item.measuredItemProvider.get(k, item.mainAxisLayoutSize);
                                        if (itemPlacement != null) {
                                            long packed = itemPlacement.packedOffset;
                                            int x;
                                            int y;
                                            if (vertical) {
                                                // The packed offset holds x in the high 32 bits and
                                                // y in the low 32 bits; a vertical item shifts y,
                                                // and a horizontal one shifts x.
                                                x = (int) (packed >> 32);
                                                y = (int) (packed & 4294967295L) + delta;
                                            } else {
                                                x = (int) (packed >> 32) + delta;
                                                y = (int) (packed & 4294967295L);
                                            }
                                            // Masking y keeps a negative value, such as -5, from
                                            // sign-extending over the x half when the pair is
                                            // packed back.
                                            itemPlacement.packedOffset = y & 4294967295L | (long) x << 32;
                                        }
                                    }
                                }
                            }
                        }
                        // Forward scrolling counts as possible if it was before or the delta is
                        // positive; the delta itself becomes the new wrapper's consumedScroll.
                        boolean canScroll = this.canScrollForward || delta > 0;
                        return new ShiftedPlaceable(this.firstItem, newScrollOffset, canScroll, delta, this.delegate, this.scrollBackAmount, this.remeasureNeeded, this.coroutineScope, this.alignment, this.constraints, this.items, this.viewportStartOffset, this.viewportEndOffset, this.itemCount, this.arrangement, this.contentPaddingEnd, this.itemSpacing);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final int getHeight() {
        return this.delegate.getHeight();
    }

    @Override
    public final Map getAlignmentLines() {
        return this.delegate.getAlignmentLines();
    }

    @Override
    public final int getWidth() {
        return this.delegate.getWidth();
    }

    @Override
    public final Function1 getPlaceBlock() {
        return this.delegate.getPlaceBlock();
    }

    @Override
    public final void release() {
        this.delegate.release();
    }

    /**
     * Width goes in the high 32 bits and height in the masked low 32 bits, so 300 by 200 packs to
     * (300 << 32) | 200.
     */
    public final long getPackedSize() {
        Placeable placeable = this.delegate;
        return ((long) placeable.getWidth() << 32) | (placeable.getHeight() & 4294967295L);
    }
}
