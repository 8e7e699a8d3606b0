/*
 * Orders items by the rectangles they write into two reused Rect fields through f: first by top
 * edge, then left, then bottom, then right, each smaller-first. In right-to-left mode the left and
 * right comparisons are reversed, so among equal tops the rect further right sorts first; lefts 10
 * and 40 give -1 normally and 1 when rtl is set. Because rectA and rectB are overwritten on every
 * compare, one instance must not be shared by threads sorting at the same time.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Comparator;

public final class RectPositionComparator implements Comparator {
    public final Rect rectA = new Rect();
    public final Rect rectB = new Rect();
    public final boolean rtl;
    public final lt2 owner;

    public RectPositionComparator(boolean rtl, lt2 owner) {
        this.rtl = rtl;
        this.owner = owner;
    }

    @Override
    public final int compare(Object obj, Object obj2) {

        t5 first = (t5) obj;
        Rect rect = this.rectA;
        first.f(rect);
        t5 second = (t5) obj2;
        Rect rect2 = this.rectB;
        second.f(rect2);
        int top = rect.top;
        int top2 = rect2.top;
        if (top < top2) {
            return -1;
        }
        if (top > top2) {
            return 1;
        }
        int left = rect.left;
        int left2 = rect2.left;
        if (left < left2) {
            if (!rtl) {
                return -1;
            }
            return 1;
        } else if (left > left2) {
            if (rtl) {
                return -1;
            }
            return 1;
        } else {
            int bottom = rect.bottom;
            int bottom2 = rect2.bottom;
            if (bottom < bottom2) {
                return -1;
            }
            if (bottom > bottom2) {
                return 1;
            }
            int right = rect.right;
            int right2 = rect2.right;
            if (right < right2) {
                if (!rtl) {
                    return -1;
                }
                return 1;
            } else if (right > right2) {
                if (rtl) {
                    return -1;
                }
                return 1;
            } else {
                return 0;
            }
        }
    }
}
