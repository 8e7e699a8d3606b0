package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Shared helpers the code calls under this name.
 */
public final class WidgetUtils8 {
    /** Modifier.offset(x dp, y dp) (the control panel's status bar and grid). */
    public static androidx.compose.ui.Modifier offset(androidx.compose.ui.Modifier modifier, float x, float y) {
        return ComposeNodes.offset(modifier, x, y);
    }

    public static androidx.compose.ui.Modifier offsetDefault(androidx.compose.ui.Modifier modifier, float x, float y, int mask) {
        return ComposeNodes.offset(modifier, x, y);
    }

    /** Modifier.offset(x dp, y dp) (the control editor's empty cells). */
    public static androidx.compose.ui.Modifier withOffset(androidx.compose.ui.Modifier modifier, float x, float y) {
        return ComposeNodes.offset(modifier, x, y);
    }

    private WidgetUtils8() {
    }

    /** The sticker canvas's widget part with the stickers drawn on it (StickerBitmaps.render). */
    public static android.graphics.Bitmap renderStickerBitmap(long canvasSize, java.util.List layers, float ratio, int paddingPx) {
        return StickerBitmaps.INSTANCE.render(canvasSize, layers, ratio, paddingPx);
    }

    /**
     * The absolute path of name inside dir, or null when name is null or blank, or would lead
     * outside dir (through "..").
     */
    public static String resolveInsideDir(File dir, String name) {
        if (name == null || name.trim().isEmpty()) {
            return null;
        }
        try {
            File base = dir.getCanonicalFile();
            File file = new File(base, name).getCanonicalFile();
            return file.getPath().startsWith(base.getPath() + File.separator) ? file.getPath() : null;
        } catch (IOException e) {
            return null;
        }
    }
}
