/*
 * Answers whether the scroll state can still move. Kind 0 checks for room toward the maximum
 * position, and any other kind checks for room back toward zero.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ComparisonCheck implements Function0 {
    public final ScrollState scrollState;
    public final int switching;

    public ComparisonCheck(ScrollState scrollState, int i) {
        this.switching = i;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke() {
        int i = this.switching;
        ScrollState scrollState = this.scrollState;
        switch (i) {
            case 0:
                // Example: position 0 with maximum 300 gives true here and false in the default
                // branch.
                return Boolean.valueOf(scrollState.scrollPosition.get() < scrollState.maxPosition.get());
            default:
                return Boolean.valueOf(scrollState.scrollPosition.get() > 0);
        }
    }
}
