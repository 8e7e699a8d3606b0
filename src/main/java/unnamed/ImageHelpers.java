package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.layout.ContentScale;

/**
 * Written: foundation's Image(bitmap, contentDescription, modifier, alignment, contentScale) as the
 * editor's clock line calls it (alignment and scale left out: centred, Fit).
 */
final class ImageHelpers {
    static void bitmapImage(ImageBitmap bitmap, String description, Modifier modifier, Alignment alignment, ContentScale contentScale,
                            Composer composer, int changed, int defaults) {
        WidgetUiUtils.bitmapImage(bitmap, description, modifier, contentScale != null ? contentScale : ContentScale.Companion.getFit(), null, composer, 0, 16);
    }

    private ImageHelpers() {
    }
}
