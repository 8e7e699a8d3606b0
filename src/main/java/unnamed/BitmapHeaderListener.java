/*
 * Makes every decode use the software allocator (ALLOCATOR_SOFTWARE is 1) and return a mutable
 * bitmap, which hardware-allocated bitmaps cannot be.
 */
package unnamed;

import android.graphics.ImageDecoder;

public final class BitmapHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    @Override
    public final void onHeaderDecoded(final ImageDecoder imageDecoder, final ImageDecoder.ImageInfo imageInfo, final ImageDecoder.Source source) {
        imageDecoder.getClass();
        imageInfo.getClass();
        source.getClass();
        imageDecoder.setAllocator(1);
        imageDecoder.setMutableRequired(true);
    }
}
