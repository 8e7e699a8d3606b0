/*
 * A zero-argument function that gives, as a Boolean, whether the stored color equals
 * ColorScheme.BLACK_BACKGROUND and ColorScheme.matches accepts the stored flag and holder.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ColorEqualityCheck implements Function0 {
    public final long colorValue;
    public final boolean enabled;
    public final ActivityHolder colorProvider;

    public ColorEqualityCheck(long j, boolean z, ActivityHolder activityHolder) {
        this.colorValue = j;
        this.enabled = z;
        this.colorProvider = activityHolder;
    }

    @Override
    public final Object invoke() {
        // The && short-circuits, so matches is not called when the colors differ.
        return Boolean.valueOf(this.colorValue == ColorScheme.BLACK_BACKGROUND && ColorScheme.matches(this.enabled, this.colorProvider));
    }
}
