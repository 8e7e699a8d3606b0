/*
 * Gathers results into one Bundle: each collect call merges the given extras into it, with later
 * values replacing earlier ones for the same key, and marks the collector COMPLETED.
 */
package unnamed;

import android.os.Bundle;

import java.util.Set;

public final class BundleResultCollector extends ViewListenerBase implements ResultListener {
    public final Bundle bundle;

    public BundleResultCollector(Set s) {
        super(s);
        this.bundle = new Bundle();
    }

    @Override
    public final synchronized void collect(String tag, Bundle extras) {
        // Synchronized so that merges from concurrent calls do not interleave on the shared
        // bundle.
        this.bundle.putAll(extras);
        this.setState(CollectorState.COMPLETED);
    }
}
