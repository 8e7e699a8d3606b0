package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** Compose UI's painterResource under the names the compiled screens call. */
public final class AdapterBase {
    public static Painter painterResource(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    public static Painter loadPainter(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    public static Painter painter(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    /** The default (empty) Modifier a screen's Scaffold starts from. */
    public static androidx.compose.ui.Modifier defaultModifier() {
        return androidx.compose.ui.Modifier.Companion;
    }

    private AdapterBase() {
    }
}
