package unnamed;

import androidx.compose.runtime.Composer;

/** Composer.Empty (the slot table's "nothing remembered yet" marker) under the name the compiled code reads it by. */
public final class EmptyMarker {
    public static final Object INSTANCE = Composer.Companion.getEmpty();

    private EmptyMarker() {
    }
}
