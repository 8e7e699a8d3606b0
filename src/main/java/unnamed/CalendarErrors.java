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

    /** The same failure under the name the image picker's when calls. */
    public static void unexpected() {
        throw new NoWhenBranchMatchedException();
    }

    /** The same failure under the name the holiday table's when calls. */
    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
