package unnamed;

import androidx.compose.runtime.Composer;

/** Compose node updates (Updater, through Updaters) under the names the compiled code calls them by. */
public final class CheckedTypedValue {
    public static void set(Composer composer, Object value, Object block) {
        Updaters.set(composer, value, block);
    }

    public static void recordSideEffect(Composer composer, Object block) {
        Updaters.reconcile(composer, block);
    }

    private CheckedTypedValue() {
    }
}
