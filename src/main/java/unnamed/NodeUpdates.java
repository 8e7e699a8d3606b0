package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;

/** Compose node updates (Updater, through Updaters) under the names the compiled code calls them by. */
public final class NodeUpdates {
    public static void set(Composer composer, Object value, Object block) {
        Updaters.set(composer, value, block);
    }

    public static void apply(Composer composer, Object block) {
        Updaters.reconcile(composer, block);
    }

    public static void run(Composer composer, Object block) {
        Updaters.reconcile(composer, block);
    }

    /** Sets the composite key hash, then runs the node block. */
    public static void setKeyHash(Object keyHash, Composer composer, Object setter, Composer composer2, Object block) {
        Updaters.set(composer, keyHash, setter);
        Updaters.reconcile(composer2, block);
    }

    /** Sets the composite key hash, then runs the node block. */
    public static void setHashAndAttach(Object keyHash, Composer composer, Object setter, Composer composer2, Object block) {
        Updaters.set(composer, keyHash, setter);
        Updaters.reconcile(composer2, block);
    }

    /** Sets the composite key hash, then runs the node block. */
    public static void updateKeyHash(Object keyHash, Composer composer, Object setter, Composer composer2, Object block) {
        Updaters.set(composer, keyHash, setter);
        Updaters.reconcile(composer2, block);
    }

    public static void applyKeyHash(Object keyHash, Composer composer, Object keyHash2, Object setter) {
        Updaters.set(composer, keyHash2, setter);
    }

    /** Modifier.border(width dp, brush, shape). */
    public static Modifier border(Modifier modifier, float width, Brush brush, Shape shape) {
        return Updatable.border(modifier, width, brush, shape);
    }
    private NodeUpdates() {
    }
}
