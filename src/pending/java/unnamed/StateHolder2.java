/*
 * Bundles a fixed enabled flag, an atomic reference that starts out null, and an ImageTransformer
 * created with 0.0F.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class StateHolder2 {
    public final boolean enabled;
    public final AtomicReference ref;
    public final ImageTransformer progress;

    public StateHolder2(boolean z) {
        this.enabled = z;
        this.ref = new AtomicReference(null);
        this.progress = new ImageTransformer(0.0F);
    }
}
