/*
 * Immutable item layout values built from arguments where a bitmask picks which ones fall back to
 * defaults; children starts as a new empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemOptions {
    public final String TAG;
    public final float left;
    public final float top;
    public final float right;
    public final float scaleX;
    public final float scaleY;
    public final float rotation;
    public final float opacity;
    public final ArrayList children;
    public final List items;

    // Each bit of i marks an argument that takes its default value.
    public ItemOptions(String str, float f, float f2, float f3, float f4, float f5, float f6, float f7, List list, int i) {
        // Bit 256 swaps the given list for the shared empty item list.
        list = (i & 256) != 0 ? EmptyItemList.INSTANCE : list;
        ArrayList arrayList = new ArrayList();
        this.TAG = (i & 1) != 0 ? "" : str;
        this.left = (i & 2) != 0 ? 0.0f : f;
        this.top = (i & 4) != 0 ? 0.0f : f2;
        this.right = (i & 8) != 0 ? 0.0f : f3;
        // Scale defaults to 1 rather than 0, so i = 48 sets both scaleX and scaleY to 1 and keeps
        // the other arguments.
        this.scaleX = (i & 16) != 0 ? 1.0f : f4;
        this.scaleY = (i & 32) != 0 ? 1.0f : f5;
        this.rotation = (i & 64) != 0 ? 0.0f : f6;
        this.opacity = (i & 128) != 0 ? 0.0f : f7;
        this.items = list;
        this.children = arrayList;
    }
}
