/*
 * Reusable bitmap entry bound to one BitmapPool: clear resets the bitmap and the inherited state
 * for reuse, and release returns the entry to that pool.
 */
package unnamed;

import android.graphics.Bitmap;

public final class PooledBitmap extends PoolableEntry {
    public Bitmap bitmap;
    public final BitmapPool pool;

    public PooledBitmap(BitmapPool bitmappool) {
        this.pool = bitmappool;
    }

    @Override
    public final void clear() {
        this.bitmap = null;
        this.flags = 0;
        this.timeUs = 0L;
        this.skipped = false;
    }

    @Override
    public final void release() {
        this.pool.recycle(this);
    }
}
