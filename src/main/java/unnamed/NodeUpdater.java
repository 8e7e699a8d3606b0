package unnamed;

import androidx.compose.runtime.Composer;

/** Compose node updates (Updater, through Updaters) under this name; also the type of a node function. */
public interface NodeUpdater extends UiNodeFunction {
    /** The edit_person card's photo / emoji switch labels. */
    Object OPTION_ONE_CONTENT = ProfileCardLabels.photo;
    Object OPTION_TWO_CONTENT = ProfileCardLabels.emoji;

    static void set(Composer composer, Object value, Object block) {
        Updaters.set(composer, value, block);
    }

    static void update(Composer composer, Object block) {
        Updaters.reconcile(composer, block);
    }

    static void apply(Composer composer, Object block) {
        Updaters.reconcile(composer, block);
    }

    static void reconcile(Composer composer, Object block) {
        Updaters.reconcile(composer, block);
    }

    static void attach(Composer composer, Object block) {
        Updaters.reconcile(composer, block);
    }

    static void runBlock(Composer composer, Object block) {
        Updaters.reconcile(composer, block);
    }

    static void runInit(Composer composer, Object block) {
        Updaters.init(composer, block);
    }
}
