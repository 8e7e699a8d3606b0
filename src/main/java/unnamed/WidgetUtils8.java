package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Shared helpers the code calls under this name.
 */
public final class WidgetUtils8 {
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
