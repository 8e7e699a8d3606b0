package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Shared error helpers the code calls under this name.
 */
public final class CalendarErrors {
    private CalendarErrors() {
    }

    /** An exhaustive when/switch met a value it does not list. */
    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }
}
