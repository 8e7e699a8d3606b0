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

    private ComposeOps() {
    }
}
