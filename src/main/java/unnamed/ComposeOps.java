package unnamed;

import androidx.compose.runtime.Composer;

/** Compose node updates (Updater, through Updaters) under the names the compiled code calls them by. */
public final class ComposeOps {
    public static void set(Composer composer, Object value, Object block) {
        Updaters.set(composer, value, block);
    }

    public static void init(Composer composer, Object block) {
        Updaters.init(composer, block);
    }

    /** Modifier.border(width.dp, brush, shape). */
    public static androidx.compose.ui.Modifier border(androidx.compose.ui.Modifier modifier, float width, androidx.compose.ui.graphics.Brush brush, androidx.compose.ui.graphics.Shape shape) {
        return ControlModifiers.border(modifier, width, brush, shape);
    }

    private ComposeOps() {
    }
}
