package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** Compose node updates (Updater, through Updaters) under the names the compiled code calls them by. */
public final class ComposeHelpers {
    /** Modifier.shadow(elevation dp, shape). */
    public static androidx.compose.ui.Modifier shadow(androidx.compose.ui.Modifier modifier, float elevation, androidx.compose.ui.graphics.Shape shape) {
        return Shadows.shadow(modifier, elevation, shape);
    }

    public static void set(Composer composer, Object value, Object block) {
        Updaters.set(composer, value, block);
    }

    public static void update(Composer composer, Object block) {
        Updaters.reconcile(composer, block);
    }

    /** Sets the composite key hash, then runs the node block. */
    public static void setKeyHashAndInit(Object keyHash, Composer composer, Object setter, Composer composer2, Object block) {
        Updaters.set(composer, keyHash, setter);
        Updaters.init(composer2, block);
    }

    /** Sets the composite key hash, then runs the node block. */
    public static void applyKeyHash(Object keyHash, Composer composer, Object setter, Composer composer2, Object block) {
        Updaters.set(composer, keyHash, setter);
        Updaters.reconcile(composer2, block);
    }

    public static <T> MutableState<T> mutableStateOf(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** The charging detail page's top-bar icons: back and help. */
    public static final kotlin.jvm.functions.Function2 PRIMARY_BUTTON_CONTENT = ChargingDetailViews.backIcon;
    public static final kotlin.jvm.functions.Function2 SECONDARY_BUTTON_CONTENT = ChargingDetailViews.helpIcon;

    private ComposeHelpers() {
    }
}
