package unnamed;

import android.os.Bundle;

import java.util.Set;

/**
 * Collects Bundle updates into one accumulated Bundle and notifies subscribers after each merge.
 */
public final class BundleCollector extends SubscriberBase implements BundleListener {
    public final Bundle bundle = new Bundle();

    public BundleCollector(Set listeners) {
        super(listeners);
    }

    @Override
    public final synchronized void onDataChanged(Bundle bundle, String str) {
        this.bundle.putAll(bundle);
        dispatch(DispatchEvent.DONE);
    }
}
