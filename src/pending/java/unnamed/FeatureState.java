/*
 * An enabled flag paired with an optional error. Shared DISABLED and ENABLED instances with no
 * error are created only when FutureSupport.generateCauses is false. Otherwise both fields stay
 * null.
 */
package unnamed;

public final class FeatureState {
    public static FeatureState DISABLED;
    public static FeatureState ENABLED;
    public final boolean enabled;
    public final Throwable error;

    static {
        if (FutureSupport.generateCauses) {
            DISABLED = null;
            ENABLED = null;
        } else {
            DISABLED = new FeatureState((Throwable) null, false);
            ENABLED = new FeatureState((Throwable) null, true);
        }
    }

    public FeatureState(Throwable th, boolean z) {
        this.enabled = z;
        this.error = th;
    }
}
