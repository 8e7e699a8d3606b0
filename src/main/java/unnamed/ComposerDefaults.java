package unnamed;

import androidx.compose.runtime.Composer;

/** Composer.Empty (the slot table's "nothing remembered yet" marker) under the name the compiled code reads it by. */
public final class ComposerDefaults {
    public static final Object EMPTY = Composer.Companion.getEmpty();
    public static final Object Empty = Composer.Companion.getEmpty();

    private ComposerDefaults() {
    }
}
