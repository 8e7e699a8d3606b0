/*
 * LRU cache of bitmaps keyed by string; each entry weighs its row bytes times height divided by
 * 1024, rounded down, so a bitmap under 1024 bytes weighs 0.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapCache extends LruCache<String, Bitmap> {
    public BitmapCache(int i) {
        super(i);
    }

    // Size in kilobytes.
    @Override
    public final int sizeOf(String str, Bitmap bitmap) {
        return (bitmap.getRowBytes() * bitmap.getHeight()) / 1024;
    }
}
