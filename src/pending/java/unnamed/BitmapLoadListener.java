/*
 * Callbacks for bitmap loads: error codes, loaded bitmaps, and per-key responses.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public interface BitmapLoadListener {
    void onError(int i);

    void onBitmapLoaded(BundleKey bundleKey, Bitmap bitmap, Map map);

    BitmapValue createResponse(BundleKey bundleKey);
}
